package cn.ixbetec.party.ui.home.fragments;

import rx.functions.Action0;

/**
 * Sends the chain's reload callback to retryLoad, which only hides the loading indicator.
 */
final class BigScreenReloadAction implements Action0 {
    private final BigScreenHomeFragment fragment;

    private BigScreenReloadAction(BigScreenHomeFragment fragment) {
        this.fragment = fragment;
    }

    public static Action0 create(BigScreenHomeFragment fragment) {
        return new BigScreenReloadAction(fragment);
    }

    @Override
    public void call() {
        fragment.retryLoad();
    }
}
