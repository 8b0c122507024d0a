package cn.ixbetec.party.ui.home.fragments;

import rx.functions.Action0;

/**
 * Sends the chain's reload callback to retryLoad, which only hides the loading indicator.
 */
final class HomePagerReloadAction implements Action0 {
    private final HomePagerFragment fragment;

    private HomePagerReloadAction(HomePagerFragment fragment) {
        this.fragment = fragment;
    }

    public static Action0 create(HomePagerFragment fragment) {
        return new HomePagerReloadAction(fragment);
    }

    @Override
    public void call() {
        fragment.retryLoad();
    }
}
