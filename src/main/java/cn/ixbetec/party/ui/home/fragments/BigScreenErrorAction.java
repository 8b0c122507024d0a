package cn.ixbetec.party.ui.home.fragments;

import rx.functions.Action1;

/**
 * Casts the error to Throwable and routes it through deliverError, which only logs it.
 */
final class BigScreenErrorAction implements Action1 {
    private final BigScreenHomeFragment fragment;

    private BigScreenErrorAction(BigScreenHomeFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BigScreenHomeFragment fragment) {
        return new BigScreenErrorAction(fragment);
    }

    @Override
    public void call(Object arg0) {
        BigScreenHomeFragment.deliverError(fragment, (Throwable) arg0);
    }
}
