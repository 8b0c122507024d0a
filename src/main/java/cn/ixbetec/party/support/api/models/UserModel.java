/*
 * Stores the signed-in user through FastData and fetches that user's published contents. The user
 * id is read from FastData at each fetch, so save must have run first; otherwise the request goes
 * out with user id 0.
 */
package cn.ixbetec.party.support.api.models;

import cn.ixbetec.party.support.api.models.base.BaseModel;
import cn.ixbetec.party.support.api.models.base.BaseResponse;
import cn.ixbetec.party.support.api.models.objs.ContentListDataObj;
import cn.ixbetec.party.support.api.models.objs.UserObj;
import cn.ixbetec.party.support.utils.FastData;

import rx.Observable;

/**
 * The signed-in user: kept on the device, and the contents they published.
 */
public class UserModel extends BaseModel {

    public void save(UserObj user) {
        FastData.setUserObj(user);
    }

    public Observable<BaseResponse<ContentListDataObj>> fetchPublishContents(int start, int pageSize) {
        return apiService.fetchPublishContents(FastData.getUserId(), start, pageSize);
    }
}
