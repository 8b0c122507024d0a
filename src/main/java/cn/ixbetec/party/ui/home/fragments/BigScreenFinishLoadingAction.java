package cn.ixbetec.party.ui.home.fragments;

import rx.functions.Action0;

/**
 * Sends the end of a load to the fragment's finishLoading, which only hides the loading
 * indicator.
 */
final class BigScreenFinishLoadingAction implements Action0 {
    private final BigScreenHomeFragment fragment;

    private BigScreenFinishLoadingAction(BigScreenHomeFragment fragment) {
        this.fragment = fragment;
    }

    public static Action0 create(BigScreenHomeFragment fragment) {
        return new BigScreenFinishLoadingAction(fragment);
    }

    @Override
    public void call() {
        fragment.finishLoading();
    }
}
