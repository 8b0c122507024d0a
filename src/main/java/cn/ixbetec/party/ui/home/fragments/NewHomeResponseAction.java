/*
 * Success callback for the new-home subscription. It keeps the fragment passed to create and
 * forwards each BaseResponse to the fragment's private handleResponse through the static bridge,
 * which fills the list or shows the info text.
 */
package cn.ixbetec.party.ui.home.fragments;

import cn.ixbetec.party.support.api.models.base.BaseResponse;
import cn.ixbetec.party.support.api.models.objs.NewHomeDataObj;

import rx.functions.Action1;

/**
 * Passes each response on through deliverResponse.
 */
final class NewHomeResponseAction implements Action1<BaseResponse<NewHomeDataObj>> {
    private final NewHomeFragment fragment;

    private NewHomeResponseAction(NewHomeFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<BaseResponse<NewHomeDataObj>> create(NewHomeFragment fragment) {
        return new NewHomeResponseAction(fragment);
    }

    @Override
    public void call(BaseResponse<NewHomeDataObj> response) {
        NewHomeFragment.deliverResponse(fragment, response);
    }
}
