/*
 * Error callback for the topic-pager home subscription. It keeps the fragment given to create and
 * passes each Throwable to that fragment's private error handler through the static deliverError
 * method.
 */
package cn.ixbetec.party.ui.home.fragments;

import rx.functions.Action1;

/**
 * Routes the error through deliverError, which only logs it.
 */
final class HomePagerErrorAction implements Action1<Throwable> {
    private final HomePagerFragment fragment;

    private HomePagerErrorAction(HomePagerFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Throwable> create(HomePagerFragment fragment) {
        return new HomePagerErrorAction(fragment);
    }

    @Override
    public void call(Throwable throwable) {
        HomePagerFragment.deliverError(fragment, throwable);
    }
}
