/*
 * Declares the Retrofit endpoints for login and onboarding: sending a code, logging in by phone
 * code or by WeChat, reading the user behind a token, listing interest labels, saving the picked
 * labels, listing recommended circles, joining circles, and reporting the device. Each method
 * returns an RxJava Observable that Retrofit builds. Every endpoint carries the base_type header
 * HTTPS_ADDRESS_ZMH_NEW. The POSTs that take a map send it as a JSON body.
 */
package com.brasanix.login.api;

import com.alibaba.fastjson.JSONObject;
import com.brasanix.login.bean.SelectCircleBean;
import com.brasanix.login.bean.SelectLabelBean;
import com.brasanix.login.bean.UserBean;
import com.brasanix.login.bean.UserInfoBean;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The login endpoints that LoginApi calls. Maps that may hold null values (a missing WeChat id)
 * go as JSON bodies, which leave nulls out, since Retrofit rejects them in a query or field map.
 */
public interface LoginService {

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("use/api/login/code/send")
    Observable<Object> sendVerifyCode(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("use/api/login/phone")
    Observable<UserInfoBean> loginByPhoneCode(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("use/api/login/wechat")
    Observable<UserInfoBean> loginByWechat(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("use/api/user/info")
    Observable<UserBean> getUserInfo(@QueryMap Map<String, Object> params);

    /**
     * The same token check as getUserInfo.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("use/api/user/info")
    Observable<UserBean> verifyOneClickLogin(@QueryMap Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("cmt/api/interest/list")
    Observable<SelectLabelBean> getInterestLabels(@Query("appUserid") String userId);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("cmt/api/interest/user/save")
    Observable<JsonObject> saveUserTags(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("cmt/api/community/recommend")
    Observable<SelectCircleBean> getRecommendCircles(@QueryMap Map<String, Object> params);

    /**
     * This POST has no body: the user and the circle ids both go in the query string, with the
     * circle ids as one string.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @POST("cmt/api/communityMemberRelation/join/batch")
    Observable<JsonObject> joinCircles(@Query("appUserid") String userId, @Query("communityIds") String circleIds);

    /**
     * Answers with a fastjson JSONObject, unlike saveUserTags and joinCircles, which answer with
     * Gson's JsonObject.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("amn/userPushMgsDevice/info/save")
    Observable<JSONObject> reportDeviceInfo(@Body Map<String, Object> params);
}
