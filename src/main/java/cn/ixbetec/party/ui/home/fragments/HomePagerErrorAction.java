package cn.ixbetec.party.ui.home.fragments;

import rx.functions.Action1;

/**
 * Casts the error to Throwable and routes it through deliverError, which only logs it.
 */
final class HomePagerErrorAction implements Action1 {
    private final HomePagerFragment fragment;

    private HomePagerErrorAction(HomePagerFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(HomePagerFragment fragment) {
        return new HomePagerErrorAction(fragment);
    }

    @Override
    public void call(Object arg0) {
        HomePagerFragment.deliverError(fragment, (Throwable) arg0);
    }
}
