package cn.ixbetec.party.ui.home.fragments;

import cn.ixbetec.party.support.api.models.base.BaseResponse;

import rx.functions.Action1;

/**
 * Casts each emitted item to BaseResponse and passes it on through deliverResponse. Any other item
 * type fails the cast.
 */
final class BigScreenResponseAction implements Action1 {
    private final BigScreenHomeFragment fragment;

    private BigScreenResponseAction(BigScreenHomeFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(BigScreenHomeFragment fragment) {
        return new BigScreenResponseAction(fragment);
    }

    @Override
    public void call(Object arg0) {
        BigScreenHomeFragment.deliverResponse(fragment, (BaseResponse) arg0);
    }
}
