/*
 * Success callback for the topic-pager home subscription. It stores the fragment passed to create
 * and forwards each BaseResponse to that fragment's private handleResponse through the static
 * bridge, which builds the pages or shows the info text.
 */
package cn.ixbetec.party.ui.home.fragments;

import cn.ixbetec.party.support.api.models.base.BaseResponse;
import cn.ixbetec.party.support.api.models.objs.HomeDataObj;

import rx.functions.Action1;

/**
 * Passes each response on through deliverResponse.
 */
final class HomePagerResponseAction implements Action1<BaseResponse<HomeDataObj>> {
    private final HomePagerFragment fragment;

    private HomePagerResponseAction(HomePagerFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<BaseResponse<HomeDataObj>> create(HomePagerFragment fragment) {
        return new HomePagerResponseAction(fragment);
    }

    @Override
    public void call(BaseResponse<HomeDataObj> response) {
        HomePagerFragment.deliverResponse(fragment, response);
    }
}
