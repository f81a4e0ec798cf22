/*
 * Each method returns a Flowable that makes one HTTP call when subscribed and emits the reply
 * converted to its type. GET methods send their arguments as query parameters, form POSTs send a
 * map as url-encoded fields, and the two JSON POSTs send a map as the request body. Paths are
 * relative to the base address of the Retrofit that creates the service.
 */
package com.tencent.qcloud.tim.uikit.http;

import com.fensato.www.bean.IntegralBean;
import com.fensato.www.bean.ServiceUserInfo;
import com.google.gson.JsonObject;
import com.tencent.qcloud.tim.uikit.bean.BindWxBean;
import com.tencent.qcloud.tim.uikit.bean.GroupAllInfo;
import com.tencent.qcloud.tim.uikit.bean.GroupApplyBean;
import com.tencent.qcloud.tim.uikit.bean.GroupByIDBean;

import java.util.Map;

import io.reactivex.Flowable;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The messaging pages' calls to the app's server: customer service, the circles' group chats and
 * their members and applications, the WeChat consultant, and points for chat tasks.
 */
public interface BaseApiService {

    @GET("mag/api/im/service/user/info")
    Flowable<ServiceUserInfo> getServiceUserInfo(@Query("imUserId") String imUserId);

    @GET("cmt/api/communityGroupIm/community")
    Flowable<GroupByIDBean> getCommunityInfoByIMGroupId(@Query("communityGroupImId") String groupId);

    /**
     * Retrofit rejects a null key or value in a field map, so every entry must be set.
     */
    @FormUrlEncoded
    @POST("amn/api/pointsTask/update")
    Flowable<IntegralBean> pointsTaskTypeUpdate(@FieldMap Map<String, Object> params);

    @GET("use/api/seller/wechat/info")
    Flowable<BindWxBean> getUserSellerWechatInfo(@Query("appUserid") String appUserid);

    @FormUrlEncoded
    @POST("use/api/seller/wechat/bind")
    Flowable<JsonObject> bindUserSellerWechatNo(@FieldMap Map<String, Object> params);

    @Headers({"ContentType: application/json"})
    @POST("mag/api/im/read/update")
    Flowable<JsonObject> updateTencentIMRead(@Body Map<String, Object> params);

    /**
     * pageNum and pageSize go to the server as given; each call returns one GroupAllInfo page.
     */
    @GET("cmt/api/communityGroupIm/member/list")
    Flowable<GroupAllInfo> queryALLGroupIMMemberInfo(@Query("communityGroupImId") String groupId,
                                                       @Query("pageNum") int page, @Query("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("cmt/api/communityGroupIm/member/remove")
    Flowable<JsonObject> removeGroupIMMember(@FieldMap Map<String, Object> params);

    /**
     * The map goes through the converter as the JSON request body, not as form fields.
     */
    @Headers({"ContentType: application/json"})
    @POST("cmt/api/communityGroupIm/apply/users")
    Flowable<GroupApplyBean> queryALLAddGroupIMApplyInfo(@Body Map<String, Object> params);

    @FormUrlEncoded
    @POST("cmt/api/communityGroupIm/member/join")
    Flowable<JsonObject> joinGroupIM(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("mag/api/message/save")
    Flowable<JsonObject> saveApplyGroup(@FieldMap Map<String, Object> params);
}
