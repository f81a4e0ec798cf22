/*
 * Declares the Retrofit payment endpoints as RxJava Observables: two order entrances that answer
 * with a pay data string, a member order that answers with an order id and a sign, and a GET for
 * the Alipay auth string. All carry the base_type header HTTPS_ADDRESS_ZMH_NEW, and the three
 * POSTs send their maps as JSON bodies.
 */
package com.brasanix.pay.api;

import com.brasanix.pay.bean.AlipayResult;
import com.brasanix.pay.bean.PayEntranceData;
import com.brasanix.pay.bean.PayMemberData;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * The payment endpoints that PayRepository calls.
 */
public interface PayService {

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("pay/api/order/entrance")
    Observable<PayEntranceData> payEntrance(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("pay/api/recharge/entrance")
    Observable<PayEntranceData> payEntranceDetail(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("pay/api/member/order")
    Observable<PayMemberData> memberPayData(@Body Map<String, Object> params);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("pay/api/alipay/auth")
    Observable<AlipayResult> alipayResult();
}
