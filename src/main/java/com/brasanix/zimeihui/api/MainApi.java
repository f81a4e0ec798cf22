/*
 * Declares Retrofit requests for app-level data: VIP info transfer, group-buy lists and checks,
 * zero-price activities, forced version checks, the home pop-up, new-member type, push token
 * saving and unread message counts. Each method returns an RxJava Flowable, so its request goes
 * out on subscription and the reply is converted into the declared type. Every method carries a
 * base_type header with one of two values, HTTPS_ADDRESS_ZMH_NEW or HTTP_ADDRESS_REST.
 */
package com.brasanix.zimeihui.api;

import com.alibaba.fastjson.JSONObject;
import com.fensato.www.bean.HomePopWindowClickBean;
import com.fensato.www.bean.MessageBean;
import com.google.gson.JsonObject;
import com.brasanix.personal.entry.VersionUpdateData;
import com.brasanix.zimeihui.entity.center.ReturnTrueData;
import com.brasanix.zimeihui.entity.collage.CollageListData;
import com.brasanix.zimeihui.entity.collage.ZeroListData;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface MainApi {

    @GET("use/api/initUserVipcard/transferVipinfo")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    Flowable<JsonObject> transferVipInfo(@Query("phone") String phone);

    @Headers({"base_type: HTTP_ADDRESS_REST"})
    @POST("api/pt/getgrouplist.json")
    Flowable<CollageListData> getGroupList(@QueryMap Map<String, Object> objectMap);

    @GET("ash/api/zero/selectZeroActivityAll")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    Flowable<ZeroListData> getZeroActivityList(@Query("status") String status);

    @GET("amn/api/appVersion/force/update")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    Flowable<VersionUpdateData> checkVersionUpdate();

    /**
     * Same endpoint as ShopApi.getCollageDetailJson.
     */
    @Headers({"base_type: HTTP_ADDRESS_REST"})
    @POST("api/pt/IdentifyGroup.json")
    Flowable<JSONObject> identifyGroup(@QueryMap Map<String, Object> objectMap);

    @GET("cmt/api/activityInfo/homePopWindow")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    Flowable<HomePopWindowClickBean> getHomePopWindow(@QueryMap Map<String, Object> map);

    @GET("cmt/api/communityMemberRelation/operateNewMemberType")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    Flowable<JsonObject> getOperateNewMemberType(@QueryMap Map<String, Object> map);

    /**
     * The map is serialized as the request body by the configured converter, and a null map makes
     * Retrofit throw rather than send an empty body.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW",
            "ContentType: application/json"})
    @POST("amn/userPushMgsDevice/token/save")
    Flowable<ReturnTrueData> saveDeviceToken(@Body Map<String, Object> objectMap);

    @GET("/mag/api/message/query/unread/num/interaction/v2")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    Flowable<MessageBean> queryMessage();
}
