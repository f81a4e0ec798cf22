package com.brasanix.zimeihui.api;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.r;
import com.brasanix.zimeihui.entity.BuryData;
import com.brasanix.zimeihui.entity.CheckOrderData;
import com.brasanix.zimeihui.entity.ReturnData;
import com.brasanix.zimeihui.entity.center.OrderListData;
import com.brasanix.zimeihui.entity.center.ReturnTrueData;
import com.brasanix.zimeihui.entity.collage.CollageCheckData;
import com.brasanix.zimeihui.entity.collage.CollageCheckUserData;
import com.brasanix.zimeihui.entity.collage.CollageGoodPD;
import com.brasanix.zimeihui.entity.collage.CollageInfoData;
import com.brasanix.zimeihui.entity.collage.CollageListData;
import com.brasanix.zimeihui.entity.collage.CollageMessageData;
import com.brasanix.zimeihui.entity.collage.CollageOngoingDialogData;
import com.brasanix.zimeihui.entity.collage.CollageStatusData;
import com.brasanix.zimeihui.entity.collage.HotGroupListData;
import com.brasanix.zimeihui.entity.collage.MyCollageData;
import com.brasanix.zimeihui.entity.order.FxOrderListData;
import com.brasanix.zimeihui.entity.shop.CartData;
import com.brasanix.zimeihui.entity.shop.CartListData;
import com.brasanix.zimeihui.entity.shop.LogisticsData;
import com.brasanix.zimeihui.entity.shop.OrderPayData;
import com.brasanix.zimeihui.entity.shop.RefundData;
import com.brasanix.zimeihui.entity.shop.RefundMoneyPhone;
import com.brasanix.zimeihui.entity.shop.RefundParam;
import com.zallalin.shop.bean.AddressData;
import com.zallalin.shop.bean.CreateOrderData;
import com.zallalin.shop.bean.MyWalletData;
import com.zallalin.shop.bean.RefundGoodsData;
import com.zallalin.shop.bean.ShopGoodsData;

import io.reactivex.l;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ShopApi {

    @POST("api/common/makeShortUrl")
    @Headers({"base_type: HTTP_ADDRESS_REST"})
    l<r> makeShortUrl(@QueryMap Map<String, Object> objectMap);

    @GET("ash/api/shop/deliveryAddress/default/get")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    l<AddressData> getDefaultAddress();

    @GET("ash/api/goods/commendQuery")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    l<ShopGoodsData> getRecommendGoods();

    @GET("ash/api/cart/query/list")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    l<CartListData> getCartList();

    /**
     * Cart updates and deletes are GET requests that carry their arguments in the query string.
     */
    @GET("ash/api/cart/update/num")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    l<CartData> updateCartNum(@QueryMap Map<String, Object> objectMap);

    @GET("ash/api/cart/update/check")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    l<CartData> checkCartUpdate(@QueryMap Map<String, Object> objectMap);

    @GET("ash/api/cart/delete")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    l<CartData> getCartDelete(@QueryMap Map<String, Object> objectMap);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW",
            "ContentType: application/json"})
    @POST("ash/api/order/init/orderData")
    l<CreateOrderData> initOrderData(@Body Map<String, Object> objectMap);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW",
            "ContentType: application/json"})
    @POST("ash/api/order/ptOrderCheckAllowStatus")
    l<CheckOrderData> checkOrderAllowed(@Body Map<String, Object> objectMap);

    @GET("ash/api/order/success/get")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    l<OrderPayData> getOrderPaySuccess(@Query("orderId") String orderId);

    @GET("pay/api/pay/password")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    l<ReturnData> getPayPassword();

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW",
            "ContentType: application/json"})
    @POST("pay/api/pay/check/password")
    l<ReturnData> checkPayPassword(@Body Map<String, Object> objectMap);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW",
            "ContentType: application/json"})
    @POST("ash/api/order/orderCancel")
    l<ReturnTrueData> cancelOrder(@Body Map<String, Object> objectMap);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW",
            "ContentType: application/json"})
    @POST("ash/api/order/orderReceiveConfirm")
    l<ReturnTrueData> confirmReceipt(@Body Map<String, Object> objectMap);

    /**
     * Deletion goes through GET, so orderId travels in the query string and no body is sent.
     */
    @GET("ash/api/order/delete")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW",
            "ContentType: application/json"})
    l<JSONObject> deleteOrder(@Query("orderId") String orderId);

    @GET("ash/api/order/shipping/info/get")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW",
            "ContentType: application/json"})
    l<LogisticsData> getShippingInfo(@QueryMap Map<String, Object> objectMap);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL. Most paths here are relative.
     */
    @GET("/ash/api/order/refundDetail/get")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    l<RefundData> getRefundDetail(@Query("orderId") String orderId);

    /**
     * A null id is omitted from the query rather than sent as an empty value.
     */
    @GET("ash/api/order/refund/apply/cancel")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    l<ReturnTrueData> cancelRefundApply(@Query("orderId") String orderId, @Query("refundOrderId") String refundOrderId);

    @GET("ash/api/order/refund/goodsList/get")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    l<RefundGoodsData> getRefundGoodsList(@Query("orderId") String orderId);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW",
            "ContentType: application/json"})
    @POST("ash/api/order/refund/info/submit")
    l<JSONObject> submitRefundInfo(@Body Map<String, Object> objectMap);

    /**
     * The whole file name, including its numeric suffix, is a fixed path, and the server receives
     * no parameters.
     */
    @POST("rest/com/zallalin/api/fx/refund/db/meetao_dict_express_action_3.0.0.json")
    @Headers({"base_type: HTTPS_ADDRESS_REST_FX"})
    l<RefundParam> getExpressDict();

    /**
     * The leading slash resolves this path from the host root, like getRefundDetail.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW",
            "ContentType: application/json"})
    @POST("/ash/api/order/refund/shipping/save")
    l<ReturnTrueData> saveRefundShipping(@Body Map<String, Object> objectMap);

    /**
     * Shares its response type with getExpressDict but is selected by the type query.
     */
    @GET("ash/api/dic/propertyList/get")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    l<RefundParam> getPropertyList(@Query("type") String type);

    @GET("ash/api/order/orderAmount/get")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    l<RefundMoneyPhone> getOrderAmount(@Query("orderId") String orderId);

    @GET("amn/appSkin/read")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    l<JSONObject> getAppSkin();

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW",
            "ContentType: application/json"})
    @POST("ash/api/order/payChannelChange")
    l<ReturnTrueData> changePayChannel(@Body Map<String, Object> objectMap);

    @GET("ash/api/order/orderDetail/get")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW",
            "ContentType: application/json"})
    l<OrderListData> getOrderDetail(@Query("orderId") String orderId);

    @GET("use/api/user/my/wallet")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    l<MyWalletData> getMyWallet();

    @GET("ash/api/goods/goodsInfoQuery")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    l<ShopGoodsData> getGoodsInfo(@QueryMap Map<String, Object> objectMap);

    /*****************************************
     * 团购
     *****************************************/

    @Headers({"base_type: HTTP_ADDRESS_REST"})
    @POST("api/pt/getgrouplist.json")
    l<CollageListData> getCollageList(@QueryMap Map<String, Object> objectMap);

    @Headers({"base_type: HTTP_ADDRESS_REST"})
    @POST("api/pt/getMainPD.json")
    l<CollageOngoingDialogData> getOngoingCollageDialog(@QueryMap Map<String, Object> objectMap);

    @Headers({"base_type: HTTP_ADDRESS_REST"})
    @POST("api/pt/getsubPDinfo.json")
    l<CollageGoodPD> getSubGoodsInfo(@QueryMap Map<String, Object> objectMap);

    @Headers({"base_type: HTTP_ADDRESS_REST"})
    @POST("api/pt/getgroupinfo.json")
    l<CollageInfoData> getGroupInfo(@QueryMap Map<String, Object> objectMap);

    @Headers({"base_type: HTTP_ADDRESS_REST"})
    @POST("api/pt/Verification.json")
    l<CollageCheckUserData> verifyCollageUser(@QueryMap Map<String, Object> objectMap);

    @FormUrlEncoded
    @Headers({"base_type: HTTP_ADDRESS_REST"})
    @POST("api/pt/indetifynewman.json")
    l<CollageCheckData> checkNewMember(@FieldMap Map<String, Object> objectMap);

    /**
     * Same endpoint as MainApi.identifyGroup.
     */
    @Headers({"base_type: HTTP_ADDRESS_REST"})
    @POST("api/pt/IdentifyGroup.json")
    l<JSONObject> identifyGroup(@QueryMap Map<String, Object> objectMap);

    @Headers({"base_type: HTTP_ADDRESS_REST"})
    @POST("api/groupon/coupon/checkFirstAndSend.json")
    l<JSONObject> checkFirstAndSendCoupon(@QueryMap Map<String, Object> objectMap);

    /**
     * Takes no arguments, so the POST goes out with an empty body. updateUnreadMessageStatus below
     * does the same.
     */
    @Headers({"base_type: HTTP_ADDRESS_REST"})
    @POST("api/groupon/msg/countUnreadNum.json")
    l<JSONObject> countUnreadMessages();

    @Headers({"base_type: HTTP_ADDRESS_REST"})
    @POST("api/groupon/msg/updateUnreadMsgStatus.json")
    l<JSONObject> updateUnreadMessageStatus();

    /**
     * Distinct from saveVoteShareLog, which posts a form body to the vote path.
     */
    @Headers({"base_type: HTTP_ADDRESS_REST"})
    @POST("api/groupon/log/saveShareLog.json")
    l<JSONObject> saveShareLog(@QueryMap Map<String, Object> objectMap);

    @Headers({"base_type: HTTP_ADDRESS_REST"})
    @POST("api/pt/gethotgrouplist.json")
    l<HotGroupListData> getHotGroupList(@QueryMap Map<String, Object> objectMap);

    /**
     * orderId is the single form field. A null value is left out of the body.
     */
    @FormUrlEncoded
    @Headers({"base_type: HTTP_ADDRESS_REST"})
    @POST("api/groupon/order/detail.json")
    l<CollageStatusData> getCollageOrderDetail(@Field("orderId") String mOrderId);

    @POST("api/groupon/msg/list.json")
    @Headers({"base_type: HTTP_ADDRESS_REST"})
    l<CollageMessageData> getCollageMessages(@QueryMap Map<String, Object> objectMap);

    @Headers({"base_type: HTTP_ADDRESS_REST"})
    @POST("api/groupon/order/list.json")
    l<MyCollageData> getMyCollageList(@QueryMap Map<String, Object> objectMap);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW",
            "ContentType: application/json"})
    @POST("ash/api/order/user/orderList/get")
    l<FxOrderListData> getFxOrderList(@Body Map<String, Object> objectMap);

    /**
     * Form-encoded like checkNewMember, but under the HTTPS_ADDRESS_REST_FX base_type.
     */
    @FormUrlEncoded
    @Headers({"base_type: HTTPS_ADDRESS_REST_FX"})
    @POST("api/fx/content/materials/wx/incr")
    l<r> increaseWxMaterials(@FieldMap Map<String, Object> objectMap);

    @FormUrlEncoded
    @Headers({"base_type: HTTP_ADDRESS_REST"})
    @POST("api/vote/log/saveShareLog.json")
    l<r> saveVoteShareLog(@FieldMap Map<String, Object> objectMap);

    /**
     * The leading slash resolves this path from the host root, like getRefundDetail.
     */
    @GET("/app/start")
    @Headers({"base_type: HTTPS_DATA_BURY"})
    l<BuryData> reportAppStart(@QueryMap Map<String, Object> objectMap);

}
