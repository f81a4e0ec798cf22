/*
 * Retrofit declaration of the shop's HTTP calls. Each method maps to one path relative to the
 * client's base URL and returns a Flowable that yields the decoded reply bean. Arguments arrive in
 * four ways: as a free-form map appended to the query string (@QueryMap), as single named query
 * values, as form fields, or as a body object serialized by the Retrofit converter. Several calls
 * share reply types: ShopGoodsData covers category, hot-sale, recommended and search listings,
 * ReturnData covers single text results, and CreateOrderData covers both order initialisation and
 * coupon re-selection.
 */
package com.zallalin.shop.api;

import com.zallalin.shop.bean.AddressData;
import com.brasanix.shop.bean.AuthorityData;
import com.brasanix.shop.bean.LiveSellData;
import com.brasanix.shop.bean.MyWalletData;
import com.brasanix.shop.bean.SearchBrandBean;
import com.brasanix.shop.bean.ZeroSkuListData;
import com.fensato.www.bean.BannerClickBean;
import com.google.gson.JsonObject;
import com.zallalin.shop.bean.AddAddressData;
import com.zallalin.shop.bean.CouponData;
import com.zallalin.shop.bean.CreateOrderData;
import com.zallalin.shop.bean.GoodTypeData;
import com.zallalin.shop.bean.GoodsKillUpdateStatusBody;
import com.zallalin.shop.bean.LiveListData;
import com.zallalin.shop.bean.OperateSubscribeBean;
import com.zallalin.shop.bean.OperateSubscribeBody;
import com.zallalin.shop.bean.OrderNumBerData;
import com.zallalin.shop.bean.OrderResult;
import com.zallalin.shop.bean.ProductStorage;
import com.zallalin.shop.bean.ReturnData;
import com.zallalin.shop.bean.SeckillInBean;
import com.zallalin.shop.bean.SecondsKillTimeListBean;
import com.zallalin.shop.bean.SecoundsGoodsBean;
import com.zallalin.shop.bean.ShareGoodData;
import com.zallalin.shop.bean.ShopGoodsData;
import com.zallalin.shop.bean.SubmitOrder;
import com.zallalin.shop.bean.ZeroCheckData;

import java.util.Map;

import io.reactivex.Flowable;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 商城接口 (the shop's repositories). Paths shared with com.brasanix.zimeihui.api.ShopApi are the
 * same calls there (address, wallet, pay password, order data, recommended goods, short links).
 */
public interface ShopApi {

    /**
     * This path has no ash/ prefix, unlike most calls here. The map is sent unchanged as query
     * pairs, so {page=1, limit=20} becomes ?page=1&limit=20.
     */
    @GET("api/fx/category/query.json")
    Flowable<GoodTypeData> getGoodType(@QueryMap Map<String, Object> params);

    /**
     * Both coupon listings decode into CouponData and differ only in path: receive/list here and
     * user/list below.
     */
    @GET("ash/api/coupon/receive/list")
    Flowable<CouponData> getCoupons(@QueryMap Map<String, Object> params);

    @GET("ash/api/coupon/user/list")
    Flowable<CouponData> loadCoupons(@QueryMap Map<String, Object> params);

    @GET("ash/api/goods/category/page")
    Flowable<ShopGoodsData> getShopGoods(@QueryMap Map<String, Object> params);

    @GET("ash/api/goods/hotSale/page")
    Flowable<ShopGoodsData> getSeckillGoods(@QueryMap Map<String, Object> params);

    /**
     * Takes no arguments, so every recommended-goods request is identical.
     */
    @GET("ash/api/goods/commendQuery")
    Flowable<ShopGoodsData> getShopGoodsList();

    @GET("ash/api/goods/search")
    Flowable<ShopGoodsData> searchShopList(@QueryMap Map<String, Object> params);

    @GET("ash/api/brand/search")
    Flowable<SearchBrandBean> searchBrands(@QueryMap Map<String, Object> params);

    @GET("amn/api/banner/list")
    Flowable<BannerClickBean> getBannerClick(@QueryMap Map<String, Object> params);

    /**
     * The user id is sent as one query value; Retrofit leaves the parameter out when the argument
     * is null.
     */
    @GET("ash/api/seckill/in/list")
    Flowable<SeckillInBean> getSeckillIn(@Query("userId") String userId);

    /**
     * The body object is serialized whole. The reply uses the same single-result bean as
     * operateSubscribe.
     */
    @POST("ash/api/seckill/status/update")
    Flowable<OperateSubscribeBean> updateSeckillStatus(@Body GoodsKillUpdateStatusBody body);

    @GET("ash/api/seckill/time/list")
    Flowable<SecondsKillTimeListBean> getSecondsKillTimeList();

    /**
     * All four query values are Strings, so the caller formats the paging numbers, for example
     * page "1" and limit "10".
     */
    @GET("ash/api/seckill/goods/list")
    Flowable<SecoundsGoodsBean> getSecondsGoods(@Query("sceneCodes") String sceneCodes, @Query("userId") String userId,
                                                @Query("page") String page, @Query("limit") String limit);

    @POST("ash/api/seckill/subscribe")
    Flowable<OperateSubscribeBean> operateSubscribe(@Body OperateSubscribeBody body);

    @GET("ash/api/goods/storage/get")
    Flowable<ProductStorage> getProductStorage(@Query("virtualGoodsCode") String virtualGoodsCode);

    @GET("ash/api/zerobuy/sku/list")
    Flowable<ZeroSkuListData> getZeroSkuList(@Query("zeroCode") String zeroCode);

    @GET("ash/api/zerobuy/check")
    Flowable<ZeroCheckData> getZeroCheck();

    @FormUrlEncoded
    @POST("ash/api/cart/add")
    Flowable<JsonObject> addToCart(@Field("goodsCode") String goodsCode, @Field("buyNum") String num);

    /**
     * Reads the cart/count path, and the count arrives as ReturnData's text result.
     */
    @GET("ash/api/cart/count")
    Flowable<ReturnData> getGoodsReturnInfo();

    @GET("ash/api/goods/limit/check")
    Flowable<ReturnData> queryGoodsReturnInfo(@QueryMap Map<String, Object> params);

    @GET("ash/api/goods/share/info")
    Flowable<ShareGoodData> getShareGood(@QueryMap Map<String, Object> params);

    /**
     * Posts to the short-link path with its map sent as query parameters, not as a body; the reply
     * stays an untyped JsonObject.
     */
    @POST("api/common/makeShortUrl")
    Flowable<JsonObject> queryCart(@QueryMap Map<String, Object> params);

    @GET("ash/api/shop/deliveryAddress/default/get")
    Flowable<AddressData> getAddress();

    @POST("ash/api/shop/deliveryAddress/add")
    Flowable<AddAddressData> addAddress(@Body Map<String, Object> params);

    /**
     * createOrder starts the calculation from a map. createOrderFromResult posts back an earlier
     * ResultBean, with its coupon choices, and receives a recalculated CreateOrderData.
     */
    @POST("ash/api/order/init/orderData")
    Flowable<CreateOrderData> createOrder(@Body Map<String, Object> params);

    @POST("ash/api/order/coupon/select")
    Flowable<CreateOrderData> createOrderFromResult(@Body CreateOrderData.ResultBean params);

    /**
     * submitOrder and placeOrder take the same SubmitOrder body and reply type; they differ only
     * in path (order/submit versus order/pt/submit).
     */
    @POST("ash/api/order/submit")
    Flowable<OrderNumBerData> submitOrder(@Body SubmitOrder params);

    @POST("ash/api/order/pt/submit")
    Flowable<OrderNumBerData> placeOrder(@Body SubmitOrder params);

    /**
     * See OrderResult for how the code values of each poll are read.
     */
    @GET("ash/api/order/result/get")
    Flowable<OrderResult> getOrderResult(@QueryMap Map<String, Object> params);

    @GET("use/api/user/my/wallet")
    Flowable<MyWalletData> getMyWallet();

    /**
     * Both pay/ calls answer with ReturnData: this one reads the password state, and
     * queryReturnInfo posts a map to check a password.
     */
    @GET("pay/api/pay/password")
    Flowable<ReturnData> getReturnInfo();

    @POST("pay/api/pay/check/password")
    Flowable<ReturnData> queryReturnInfo(@Body Map<String, Object> params);

    /**
     * The live/ calls pass the user id under the query name appUserid.
     */
    @GET("live/api/mall/live/list")
    Flowable<LiveListData> getLiveList(@Query("appUserid") String appUserid);

    @GET("live/api/live/authority")
    Flowable<AuthorityData> checkLiveAuthority(@Query("appUserid") String appUserid);

    @GET("live/api/live/sell/goods")
    Flowable<LiveSellData> querySellGoods(@QueryMap Map<String, Object> params);
}
