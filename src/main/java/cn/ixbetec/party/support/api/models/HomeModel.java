package cn.ixbetec.party.support.api.models;

import cn.ixbetec.party.support.api.models.base.BaseModel;
import cn.ixbetec.party.support.api.models.base.BaseResponse;
import cn.ixbetec.party.support.api.models.objs.BigScreenHomeDataObj;
import cn.ixbetec.party.support.api.models.objs.ContentListHomeMoreDateObj;
import cn.ixbetec.party.support.api.models.objs.HomeDataObj;
import cn.ixbetec.party.support.api.models.objs.HomeTopicDataObj;
import cn.ixbetec.party.support.api.models.objs.NewHomeDataObj;

import rx.e_2;

/**
 * Thin wrapper. Each method forwards its arguments unchanged to the apiService call of the same
 * name.
 */
public class HomeModel extends BaseModel {

    public rx.e_2<BaseResponse<HomeDataObj>> fetchHomeData(long categoryId) {
        return apiService.fetchHomeData(categoryId);
    }

    /**
     * Overload that omits categoryId.
     */
    public e_2<BaseResponse<HomeDataObj>> fetchHomeData() {
        return apiService.fetchHomeData();
    }

    public e_2<BaseResponse<NewHomeDataObj>> fetchNewHomeData() {
        return apiService.fetchNewHomeData();
    }

    public e_2<BaseResponse<HomeTopicDataObj>> fetchBranchHome(long branchId) {
        return apiService.fetchBranchHome(branchId);
    }

    /**
     * Paged variant of fetchBranchHome(long), taking a page number and a page size.
     */
    public e_2<BaseResponse<HomeTopicDataObj>> fetchBranchHome(long branchId, int pageNum, int pageSize) {
        return apiService.fetchBranchHome(branchId, pageNum, pageSize);
    }

    public e_2<BaseResponse<ContentListHomeMoreDateObj>> fetchHomeMore(long branchId) {
        return apiService.fetchHomeMore(branchId);
    }

    public e_2<BaseResponse<BigScreenHomeDataObj>> fetchBigScreenHomeData() {
        return apiService.fetchBigScreenHomeData();
    }

}
