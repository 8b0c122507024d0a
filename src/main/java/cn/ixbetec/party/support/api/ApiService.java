/*
 * Declares the server's HTTP calls as a Retrofit interface; BaseModel builds the single
 * implementation against the api_base_url setting. Each call returns an RxJava Observable of a
 * BaseResponse whose data field holds the typed payload. Paged calls send a start page and a page
 * size as query parameters. Overloads without those parameters leave them out of the query string.
 */
package cn.ixbetec.party.support.api;

import cn.ixbetec.party.support.api.models.base.BaseResponse;
import cn.ixbetec.party.support.api.models.objs.BigScreenHomeDataObj;
import cn.ixbetec.party.support.api.models.objs.ContentListDataObj;
import cn.ixbetec.party.support.api.models.objs.ContentListHomeMoreDateObj;
import cn.ixbetec.party.support.api.models.objs.ContentObj;
import cn.ixbetec.party.support.api.models.objs.HomeDataObj;
import cn.ixbetec.party.support.api.models.objs.HomeTopicDataObj;
import cn.ixbetec.party.support.api.models.objs.LoginDataObj;
import cn.ixbetec.party.support.api.models.objs.MessageListDataObj;
import cn.ixbetec.party.support.api.models.objs.NewHomeDataObj;
import cn.ixbetec.party.support.api.models.requests.ReadMessageRequest;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The server's calls. Pages are numbered from 1.
 */
public interface ApiService {

    /**
     * category_id picks the category and start the page, so the first page is start=1; type is
     * sent unchanged as the type query parameter.
     */
    @GET("content/list")
    Observable<BaseResponse<ContentListDataObj>> fetchContentList(@Query("category_id") long categoryId, @Query("start") int start,
                                                                   @Query("page_size") int pageSize, @Query("type") int type);

    @GET("content/detail")
    Observable<BaseResponse<ContentObj>> fetchContentDetail(@Query("content_id") long contentId, @Query("type") int type);

    @GET("home")
    Observable<BaseResponse<HomeDataObj>> fetchHomeData(@Query("category_id") long categoryId);

    /**
     * Without an argument the query string carries no category_id at all.
     */
    @GET("home")
    Observable<BaseResponse<HomeDataObj>> fetchHomeData();

    @GET("home/new")
    Observable<BaseResponse<NewHomeDataObj>> fetchNewHomeData();

    @GET("branch/home")
    Observable<BaseResponse<HomeTopicDataObj>> fetchBranchHome(@Query("branch_id") long branchId);

    /**
     * pageNum is sent under the name start, so it is a page number from 1 like the start of the
     * other calls.
     */
    @GET("branch/home")
    Observable<BaseResponse<HomeTopicDataObj>> fetchBranchHome(@Query("branch_id") long branchId, @Query("start") int pageNum,
                                                               @Query("page_size") int pageSize);

    @GET("home/more")
    Observable<BaseResponse<ContentListHomeMoreDateObj>> fetchHomeMore(@Query("category_id") long categoryId);

    @GET("home/big_screen")
    Observable<BaseResponse<BigScreenHomeDataObj>> fetchBigScreenHomeData();

    @GET("message/list")
    Observable<BaseResponse<MessageListDataObj>> getMessageList();

    @GET("message/list")
    Observable<BaseResponse<MessageListDataObj>> getMessageList(@Query("start") int start, @Query("page_size") int pageSize);

    /**
     * The message id goes in the query, and the body carries the reader's user id, which
     * ReadMessageRequest reads from FastData when it is built; the raw BaseResponse leaves data
     * untyped, so only status and info are of use.
     */
    @POST("message/read")
    Observable<BaseResponse> readMessage(@Query("message_id") long messageId, @Body ReadMessageRequest request);

    @POST("message/read_all")
    Observable<BaseResponse> readAllMessage(@Body ReadMessageRequest request);

    /**
     * The user id is a String here, while fetchPublishContents takes it as a long.
     */
    @GET("user/login")
    Observable<BaseResponse<LoginDataObj>> loginByUserId(@Query("user_id") String userId);

    @GET("user/contents")
    Observable<BaseResponse<ContentListDataObj>> fetchPublishContents(@Query("user_id") long userId, @Query("start") int start,
                                                                      @Query("page_size") int pageSize);
}
