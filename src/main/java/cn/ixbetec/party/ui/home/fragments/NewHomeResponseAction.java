package cn.ixbetec.party.ui.home.fragments;

import cn.ixbetec.party.support.api.models.base.BaseResponse;

import rx.functions.Action1;

/**
 * Casts each emitted item to BaseResponse and passes it on through deliverResponse. Other types
 * fail the cast.
 */
final class NewHomeResponseAction implements Action1 {
    private final NewHomeFragment fragment;

    private NewHomeResponseAction(NewHomeFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(NewHomeFragment fragment) {
        return new NewHomeResponseAction(fragment);
    }

    @Override
    public void call(Object arg0) {
        NewHomeFragment.deliverResponse(fragment, (BaseResponse) arg0);
    }
}
