/*
 * Declares the Retrofit requests behind shopping: delivery address, recommended and searched
 * goods, cart edits, order creation, checks, payment info, pay password, cancel, receipt,
 * logistics, refunds, wallet, app skin config, group-buy (collage) lists, details, checks,
 * messages and orders, share logs and a start-up bury report. Each method returns an RxJava
 * Observable that sends its request on subscription and converts the reply into the declared type.
 * Requests take one of three shapes: @QueryMap or @Query parameters in the URL, a @Body map, or
 * @FormUrlEncoded fields. The base_type header takes one of four values: HTTPS_ADDRESS_ZMH_NEW,
 * HTTP_ADDRESS_REST, HTTPS_ADDRESS_REST_FX or HTTPS_DATA_BURY.
 */
package com.brasanix.zimeihui.api;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonObject;
import com.brasanix.zimeihui.entity.BuryData;
import com.brasanix.zimeihui.entity.CheckOrderData;
import com.zallalin.shop.bean.ReturnData;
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
import com.brasanix.shop.bean.MyWalletData;
import com.zallalin.shop.bean.RefundGoodsData;
import com.zallalin.shop.bean.ShopGoodsData;

import io.reactivex.Observable;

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

    /**
     * Posts the map as query parameters to the short-URL path and keeps the reply as a raw Gson
     * JsonObject for the caller to read.
     */
    @POST("api/common/makeShortUrl")
    @Headers({"base_type: HTTP_ADDRESS_REST"})
    Observable<JsonObject> getCollageOrderJson(@QueryMap Map<String, Object> objectMap);

    /**
     * Takes no parameters and asks the default-address path, decoding the reply as AddressData.
     */
    @GET("ash/api/shop/deliveryAddress/default/get")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    Observable<AddressData> getAddressList();

    @GET("ash/api/goods/commendQuery")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    Observable<ShopGoodsData> getShopGoods();

    @GET("ash/api/cart/query/list")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    Observable<CartListData> getCartList();

    /**
     * modifyCart, selectCartItems and queryCart all send their map as GET query parameters and
     * share the CartData reply type. They differ only in path: number update, check update and
     * delete.
     */
    @GET("ash/api/cart/update/num")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    Observable<CartData> modifyCart(@QueryMap Map<String, Object> objectMap);

    @GET("ash/api/cart/update/check")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    Observable<CartData> selectCartItems(@QueryMap Map<String, Object> objectMap);

    @GET("ash/api/cart/delete")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    Observable<CartData> queryCart(@QueryMap Map<String, Object> objectMap);

    /**
     * The map goes out as the request body, and the extra ContentType header is sent as written
     * next to whatever content type the converter sets.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW",
            "ContentType: application/json"})
    @POST("ash/api/order/init/orderData")
    Observable<CreateOrderData> createOrder(@Body Map<String, Object> objectMap);

    /**
     * Posts the map as a body to the group-buy order allow-status check and decodes the verdict as
     * CheckOrderData.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW",
            "ContentType: application/json"})
    @POST("ash/api/order/ptOrderCheckAllowStatus")
    Observable<CheckOrderData> checkOrder(@Body Map<String, Object> objectMap);

    @GET("ash/api/order/success/get")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    Observable<OrderPayData> getOrderPayInfo(@Query("orderId") String orderId);

    @GET("pay/api/pay/password")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    Observable<ReturnData> getReturnData();

    /**
     * getReturnData reads from the pay password path with no input, while this method posts its
     * map as a body to the password check path. Both decode into ReturnData.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW",
            "ContentType: application/json"})
    @POST("pay/api/pay/check/password")
    Observable<ReturnData> queryReturnData(@Body Map<String, Object> objectMap);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW",
            "ContentType: application/json"})
    @POST("ash/api/order/orderCancel")
    Observable<ReturnTrueData> cancelOrder(@Body Map<String, Object> objectMap);

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW",
            "ContentType: application/json"})
    @POST("ash/api/order/orderReceiveConfirm")
    Observable<ReturnTrueData> confirmOrder(@Body Map<String, Object> objectMap);

    /**
     * This is a GET with no body, sent to the order delete path with orderId in the query, even
     * though it carries the JSON header. The reply comes back as a fastjson JSONObject.
     */
    @GET("ash/api/order/delete")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW",
            "ContentType: application/json"})
    Observable<JSONObject> getOrderJson(@Query("orderId") String orderId);

    @GET("ash/api/order/shipping/info/get")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW",
            "ContentType: application/json"})
    Observable<LogisticsData> getLogistics(@QueryMap Map<String, Object> objectMap);

    @GET("/ash/api/order/refundDetail/get")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    Observable<RefundData> getRefundData(@Query("orderId") String orderId);

    /**
     * Both ids go in the query string to the refund-apply cancel path, and either one that is null
     * is left out of the URL.
     */
    @GET("ash/api/order/refund/apply/cancel")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    Observable<ReturnTrueData> getReturnStatus(@Query("orderId") String orderId, @Query("refundOrderId") String refundOrderId);

    @GET("ash/api/order/refund/goodsList/get")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    Observable<RefundGoodsData> getRefundGoods(@Query("orderId") String orderId);

    /**
     * Posts the refund submission map as a body and returns the raw fastjson JSONObject instead of
     * a typed reply.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW",
            "ContentType: application/json"})
    @POST("ash/api/order/refund/info/submit")
    Observable<JSONObject> requestJson(@Body Map<String, Object> objectMap);

    /**
     * Has no parameters, so this POST carries an empty body. It is one of only two requests here
     * under HTTPS_ADDRESS_REST_FX; the other is getCollageRecordJson.
     */
    @POST("rest/com/zallalin/api/fx/refund/db/meetao_dict_express_action_3.0.0.json")
    @Headers({"base_type: HTTPS_ADDRESS_REST_FX"})
    Observable<RefundParam> getRefundSettings();

    /**
     * The leading slash resolves this path from the host root, like getRefundData.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW",
            "ContentType: application/json"})
    @POST("/ash/api/order/refund/shipping/save")
    Observable<ReturnTrueData> submitReturn(@Body Map<String, Object> objectMap);

    /**
     * Shares its response type with getRefundSettings but is selected by the type query.
     */
    @GET("ash/api/dic/propertyList/get")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    Observable<RefundParam> getRefundParam(@Query("type") String type);

    /**
     * Fetches the amounts for one order by orderId from the order-amount path and decodes them as
     * RefundMoneyPhone.
     */
    @GET("ash/api/order/orderAmount/get")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    Observable<RefundMoneyPhone> getRefundMoneyPhone(@Query("orderId") String orderId);

    @GET("amn/appSkin/read")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    Observable<JSONObject> getAppConfig();

    /**
     * Posts its map as a body to the pay-channel change path and returns ReturnTrueData.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW",
            "ContentType: application/json"})
    @POST("ash/api/order/payChannelChange")
    Observable<ReturnTrueData> confirmReceipt(@Body Map<String, Object> objectMap);

    /**
     * Queries one order's detail by orderId and decodes it into OrderListData.
     */
    @GET("ash/api/order/orderDetail/get")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW",
            "ContentType: application/json"})
    Observable<OrderListData> getOrderList(@Query("orderId") String orderId);

    @GET("use/api/user/my/wallet")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    Observable<MyWalletData> getMyWallet();

    @GET("ash/api/goods/goodsInfoQuery")
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    Observable<ShopGoodsData> searchShopGoods(@QueryMap Map<String, Object> objectMap);

    /*****************************************
     * 团购
     *****************************************/

    @Headers({"base_type: HTTP_ADDRESS_REST"})
    @POST("api/pt/getgrouplist.json")
    Observable<CollageListData> getCollageList(@QueryMap Map<String, Object> objectMap);

    /**
     * Like the other api/pt requests, this one sends the group-buy map as query parameters of a
     * bodiless POST under HTTP_ADDRESS_REST.
     */
    @Headers({"base_type: HTTP_ADDRESS_REST"})
    @POST("api/pt/getMainPD.json")
    Observable<CollageOngoingDialogData> getOngoingCollageDialog(@QueryMap Map<String, Object> objectMap);

    @Headers({"base_type: HTTP_ADDRESS_REST"})
    @POST("api/pt/getsubPDinfo.json")
    Observable<CollageGoodPD> getCollageGoods(@QueryMap Map<String, Object> objectMap);

    @Headers({"base_type: HTTP_ADDRESS_REST"})
    @POST("api/pt/getgroupinfo.json")
    Observable<CollageInfoData> getCollageInfo(@QueryMap Map<String, Object> objectMap);

    @Headers({"base_type: HTTP_ADDRESS_REST"})
    @POST("api/pt/Verification.json")
    Observable<CollageCheckUserData> getCollageCheckUser(@QueryMap Map<String, Object> objectMap);

    /**
     * Form-encoded: each map entry becomes a field in the POST body instead of the URL. Retrofit
     * rejects a null map or null entries.
     */
    @FormUrlEncoded
    @Headers({"base_type: HTTP_ADDRESS_REST"})
    @POST("api/pt/indetifynewman.json")
    Observable<CollageCheckData> checkCollage(@FieldMap Map<String, Object> objectMap);

    /**
     * Returns an Observable, while the MainApi request on this path returns a Flowable. Both
     * decode the reply as a fastjson JSONObject.
     */
    @Headers({"base_type: HTTP_ADDRESS_REST"})
    @POST("api/pt/IdentifyGroup.json")
    Observable<JSONObject> getCollageDetailJson(@QueryMap Map<String, Object> objectMap);

    /**
     * Posts the map as query parameters to the first-order coupon check-and-send path and leaves
     * the reply untyped.
     */
    @Headers({"base_type: HTTP_ADDRESS_REST"})
    @POST("api/groupon/coupon/checkFirstAndSend.json")
    Observable<JSONObject> getUserJson(@QueryMap Map<String, Object> objectMap);

    /**
     * Takes no arguments, so the POST goes out with an empty body. getNoticeJson below
     * does the same.
     */
    @Headers({"base_type: HTTP_ADDRESS_REST"})
    @POST("api/groupon/msg/countUnreadNum.json")
    Observable<JSONObject> getBannerJson();

    @Headers({"base_type: HTTP_ADDRESS_REST"})
    @POST("api/groupon/msg/updateUnreadMsgStatus.json")
    Observable<JSONObject> getNoticeJson();

    /**
     * Distinct from getCollageJson, which posts a form body to the vote path.
     */
    @Headers({"base_type: HTTP_ADDRESS_REST"})
    @POST("api/groupon/log/saveShareLog.json")
    Observable<JSONObject> getSettingsJson(@QueryMap Map<String, Object> objectMap);

    @Headers({"base_type: HTTP_ADDRESS_REST"})
    @POST("api/pt/gethotgrouplist.json")
    Observable<HotGroupListData> getHotGroupList(@QueryMap Map<String, Object> objectMap);

    /**
     * The single orderId form field is left out when it is null, which sends an empty form body.
     */
    @FormUrlEncoded
    @Headers({"base_type: HTTP_ADDRESS_REST"})
    @POST("api/groupon/order/detail.json")
    Observable<CollageStatusData> getCollageStatus(@Field("orderId") String mOrderId);

    @POST("api/groupon/msg/list.json")
    @Headers({"base_type: HTTP_ADDRESS_REST"})
    Observable<CollageMessageData> getCollageMessages(@QueryMap Map<String, Object> objectMap);

    /**
     * Lists group-buy orders from the order list path. Any filtering is carried entirely by the
     * map entries.
     */
    @Headers({"base_type: HTTP_ADDRESS_REST"})
    @POST("api/groupon/order/list.json")
    Observable<MyCollageData> getMyCollage(@QueryMap Map<String, Object> objectMap);

    /**
     * Unlike the group-buy order list above, this order list is a body POST with the JSON header
     * under HTTPS_ADDRESS_ZMH_NEW.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW",
            "ContentType: application/json"})
    @POST("ash/api/order/user/orderList/get")
    Observable<FxOrderListData> getFxOrderList(@Body Map<String, Object> objectMap);

    /**
     * Form-encoded like checkCollage, but under the HTTPS_ADDRESS_REST_FX base_type.
     */
    @FormUrlEncoded
    @Headers({"base_type: HTTPS_ADDRESS_REST_FX"})
    @POST("api/fx/content/materials/wx/incr")
    Observable<JsonObject> getCollageRecordJson(@FieldMap Map<String, Object> objectMap);

    @FormUrlEncoded
    @Headers({"base_type: HTTP_ADDRESS_REST"})
    @POST("api/vote/log/saveShareLog.json")
    Observable<JsonObject> getCollageJson(@FieldMap Map<String, Object> objectMap);

    /**
     * The leading slash resolves this path from the host root, like getRefundData.
     */
    @GET("/app/start")
    @Headers({"base_type: HTTPS_DATA_BURY"})
    Observable<BuryData> reportBuryData(@QueryMap Map<String, Object> objectMap);

}
