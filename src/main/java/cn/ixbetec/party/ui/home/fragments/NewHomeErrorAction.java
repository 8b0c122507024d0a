package cn.ixbetec.party.ui.home.fragments;

import rx.functions.Action1;

/**
 * Casts the error to Throwable and routes it through deliverError, which only logs it.
 */
final class NewHomeErrorAction implements Action1 {
    private final NewHomeFragment fragment;

    private NewHomeErrorAction(NewHomeFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(NewHomeFragment fragment) {
        return new NewHomeErrorAction(fragment);
    }

    @Override
    public void call(Object arg0) {
        NewHomeFragment.deliverError(fragment, (Throwable) arg0);
    }
}
