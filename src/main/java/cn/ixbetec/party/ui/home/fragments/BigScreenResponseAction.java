/*
 * Success callback for the big-screen home-data subscription. It holds the fragment given to
 * create and hands each BaseResponse to the fragment's private handleResponse through the static
 * bridge; that handler then fills the page or shows the server's info text.
 */
package cn.ixbetec.party.ui.home.fragments;

import cn.ixbetec.party.support.api.models.base.BaseResponse;
import cn.ixbetec.party.support.api.models.objs.BigScreenHomeDataObj;

import rx.functions.Action1;

/**
 * Passes each response on through deliverResponse.
 */
final class BigScreenResponseAction implements Action1<BaseResponse<BigScreenHomeDataObj>> {
    private final BigScreenHomeFragment fragment;

    private BigScreenResponseAction(BigScreenHomeFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<BaseResponse<BigScreenHomeDataObj>> create(BigScreenHomeFragment fragment) {
        return new BigScreenResponseAction(fragment);
    }

    @Override
    public void call(BaseResponse<BigScreenHomeDataObj> response) {
        BigScreenHomeFragment.deliverResponse(fragment, response);
    }
}
