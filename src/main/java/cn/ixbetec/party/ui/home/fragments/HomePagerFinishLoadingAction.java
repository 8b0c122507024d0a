package cn.ixbetec.party.ui.home.fragments;

import rx.functions.Action0;

/**
 * Sends the end of a load to the fragment's finishLoading, which only hides the loading
 * indicator.
 */
final class HomePagerFinishLoadingAction implements Action0 {
    private final HomePagerFragment fragment;

    private HomePagerFinishLoadingAction(HomePagerFragment fragment) {
        this.fragment = fragment;
    }

    public static Action0 create(HomePagerFragment fragment) {
        return new HomePagerFinishLoadingAction(fragment);
    }

    @Override
    public void call() {
        fragment.finishLoading();
    }
}
