package cn.ixbetec.party.ui.home.fragments;

import rx.functions.Action0;

/**
 * Sends the chain's reload callback to retryLoad, which only hides the loading indicator.
 */
final class NewHomeReloadAction implements Action0 {
    private final NewHomeFragment fragment;

    private NewHomeReloadAction(NewHomeFragment fragment) {
        this.fragment = fragment;
    }

    public static Action0 create(NewHomeFragment fragment) {
        return new NewHomeReloadAction(fragment);
    }

    @Override
    public void call() {
        fragment.retryLoad();
    }
}
