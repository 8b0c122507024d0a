package cn.ixbetec.party.ui.home.fragments;

import cn.ixbetec.party.support.api.models.base.BaseResponse;

import rx.functions.Action1;

/**
 * Casts each emitted item to BaseResponse and passes it on through deliverResponse. Other types
 * fail the cast.
 */
final class HomePagerResponseAction implements Action1 {
    private final HomePagerFragment fragment;

    private HomePagerResponseAction(HomePagerFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(HomePagerFragment fragment) {
        return new HomePagerResponseAction(fragment);
    }

    @Override
    public void call(Object arg0) {
        HomePagerFragment.deliverResponse(fragment, (BaseResponse) arg0);
    }
}
