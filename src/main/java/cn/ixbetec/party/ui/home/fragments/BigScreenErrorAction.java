/*
 * Error callback for the big-screen home-data subscription. It holds the fragment given to create
 * and hands each Throwable to that fragment's private error handler through the static
 * deliverError bridge.
 */
package cn.ixbetec.party.ui.home.fragments;

import rx.functions.Action1;

/**
 * Routes the error through deliverError, which only logs it.
 */
final class BigScreenErrorAction implements Action1<Throwable> {
    private final BigScreenHomeFragment fragment;

    private BigScreenErrorAction(BigScreenHomeFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Throwable> create(BigScreenHomeFragment fragment) {
        return new BigScreenErrorAction(fragment);
    }

    @Override
    public void call(Throwable throwable) {
        BigScreenHomeFragment.deliverError(fragment, throwable);
    }
}
