/*
 * Supplies the home screens' data. Each method hands its arguments to the matching apiService call
 * and returns that call's Observable without subscribing to it or transforming it, so callers
 * choose threads and handle errors. The overloads differ only in which service variant they reach.
 */
package cn.ixbetec.party.support.api.models;

import cn.ixbetec.party.support.api.models.base.BaseModel;
import cn.ixbetec.party.support.api.models.base.BaseResponse;
import cn.ixbetec.party.support.api.models.objs.BigScreenHomeDataObj;
import cn.ixbetec.party.support.api.models.objs.ContentListHomeMoreDateObj;
import cn.ixbetec.party.support.api.models.objs.HomeDataObj;
import cn.ixbetec.party.support.api.models.objs.HomeTopicDataObj;
import cn.ixbetec.party.support.api.models.objs.NewHomeDataObj;

import rx.Observable;

public class HomeModel extends BaseModel {

    public Observable<BaseResponse<HomeDataObj>> fetchHomeData(long categoryId) {
        return apiService.fetchHomeData(categoryId);
    }

    /**
     * The no-argument form calls the service's own parameterless variant rather than passing a
     * default category id.
     */
    public Observable<BaseResponse<HomeDataObj>> fetchHomeData() {
        return apiService.fetchHomeData();
    }

    public Observable<BaseResponse<NewHomeDataObj>> fetchNewHomeData() {
        return apiService.fetchNewHomeData();
    }

    public Observable<BaseResponse<HomeTopicDataObj>> fetchBranchHome(long branchId) {
        return apiService.fetchBranchHome(branchId);
    }

    /**
     * Paged variant; pageNum and pageSize go to the service as given, with no range check here.
     */
    public Observable<BaseResponse<HomeTopicDataObj>> fetchBranchHome(long branchId, int pageNum, int pageSize) {
        return apiService.fetchBranchHome(branchId, pageNum, pageSize);
    }

    public Observable<BaseResponse<ContentListHomeMoreDateObj>> fetchHomeMore(long branchId) {
        return apiService.fetchHomeMore(branchId);
    }

    public Observable<BaseResponse<BigScreenHomeDataObj>> fetchBigScreenHomeData() {
        return apiService.fetchBigScreenHomeData();
    }

}
