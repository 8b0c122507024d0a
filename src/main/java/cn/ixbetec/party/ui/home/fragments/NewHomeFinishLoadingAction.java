package cn.ixbetec.party.ui.home.fragments;

import rx.functions.Action0;

/**
 * Sends the end of a load to the fragment's finishLoading, which only hides the loading
 * indicator.
 */
final class NewHomeFinishLoadingAction implements Action0 {
    private final NewHomeFragment fragment;

    private NewHomeFinishLoadingAction(NewHomeFragment fragment) {
        this.fragment = fragment;
    }

    public static Action0 create(NewHomeFragment fragment) {
        return new NewHomeFinishLoadingAction(fragment);
    }

    @Override
    public void call() {
        fragment.finishLoading();
    }
}
