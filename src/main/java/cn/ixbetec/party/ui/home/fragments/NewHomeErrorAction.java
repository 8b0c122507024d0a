/*
 * Error callback for the new-home subscription. It keeps the fragment passed to create and hands
 * every Throwable to that fragment's private error handler through the static deliverError bridge.
 */
package cn.ixbetec.party.ui.home.fragments;

import rx.functions.Action1;

/**
 * Routes the error through deliverError, which only logs it.
 */
final class NewHomeErrorAction implements Action1<Throwable> {
    private final NewHomeFragment fragment;

    private NewHomeErrorAction(NewHomeFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Throwable> create(NewHomeFragment fragment) {
        return new NewHomeErrorAction(fragment);
    }

    @Override
    public void call(Throwable throwable) {
        NewHomeFragment.deliverError(fragment, throwable);
    }
}
