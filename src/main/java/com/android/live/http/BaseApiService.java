/*
 * Declares the live server's HTTP calls for Retrofit; each method returns a Flowable of the parsed
 * response. Paths are relative, so the host comes from how the Retrofit instance is built, and
 * every call carries the header base_type: HTTPS_ADDRESS_LIVE. GET calls send each map entry as a
 * query parameter; POST calls send the whole map as the body, written by the converter of that
 * Retrofit instance. The request is made when the Flowable is subscribed, and each new
 * subscription makes a new request.
 */
package com.android.live.http;

import com.android.live.bean.AddLiveListBean;
import com.android.live.bean.CreateLiveModeBean;
import com.android.live.bean.CreateLiveYuGaoBean;
import com.android.live.bean.InitJinYan;
import com.android.live.bean.LastLiveBean;
import com.android.live.bean.LiveDetailBean;
import com.android.live.bean.LiveGoodBean;
import com.android.live.bean.LiveMember;
import com.android.live.bean.PushBean;
import com.android.live.bean.SellGoodsBean;
import com.android.live.bean.SellSearchBean;
import com.android.live.bean.StopLiveBean;
import com.google.gson.JsonObject;

import java.util.Map;

import io.reactivex.Flowable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The live server's calls: live shows, their rooms' members, likes and follows, and the goods
 * they sell. Queries send their map as the query, changes as a JSON body.
 */
public interface BaseApiService {

    /**
     * Unlike the two list calls below, which take String values, this map takes Object values,
     * which are written into the query as text.
     */
    @GET("lsh/api/liveshow/info")
    @Headers({"base_type: HTTPS_ADDRESS_LIVE"})
    Flowable<LiveDetailBean> getLiveShowInfo(@QueryMap Map<String, Object> map);

    /**
     * The last show and the show list take String-valued maps, as does the add call below.
     */
    @GET("lsh/api/liveshow/last")
    @Headers({"base_type: HTTPS_ADDRESS_LIVE"})
    Flowable<LastLiveBean> getLastLiveshow(@QueryMap Map<String, String> map);

    @GET("lsh/api/liveshow/list")
    @Headers({"base_type: HTTPS_ADDRESS_LIVE"})
    Flowable<AddLiveListBean> getAddLiveList(@QueryMap Map<String, String> map);

    /**
     * The body map holds only String values; the response is parsed into CreateLiveModeBean.
     */
    @POST("lsh/api/liveshow/list/add")
    @Headers({"base_type: HTTPS_ADDRESS_LIVE", "ContentType: application/json"})
    Flowable<CreateLiveModeBean> createAddLiveList(@Body Map<String, String> map);

    @POST("lsh/api/liveshow/create")
    @Headers({"base_type: HTTPS_ADDRESS_LIVE", "ContentType: application/json"})
    Flowable<CreateLiveYuGaoBean> createYuGao(@Body Map<String, Object> map);

    @POST("lsh/api/liveshow/push")
    @Headers({"base_type: HTTPS_ADDRESS_LIVE", "ContentType: application/json"})
    Flowable<PushBean> pushLive(@Body Map<String, Object> map);

    /**
     * Calls answered with a JsonObject are not mapped to a bean, so callers read the reply's
     * fields by name.
     */
    @POST("lsh/api/liveshow/start")
    @Headers({"base_type: HTTPS_ADDRESS_LIVE", "ContentType: application/json"})
    Flowable<JsonObject> startYuPush(@Body Map<String, Object> map);

    @POST("lsh/api/liveshow/delete")
    @Headers({"base_type: HTTPS_ADDRESS_LIVE", "ContentType: application/json"})
    Flowable<JsonObject> deletePush(@Body Map<String, Object> map);

    @POST("lsh/api/liveshow/stop")
    @Headers({"base_type: HTTPS_ADDRESS_LIVE", "ContentType: application/json"})
    Flowable<PushBean> stopLive(@Body Map<String, Object> map);

    /**
     * The summary call and the detail call below both parse into StopLiveBean.
     */
    @GET("lsh/api/liveshow/stop/summary")
    @Headers({"base_type: HTTPS_ADDRESS_LIVE"})
    Flowable<StopLiveBean> stopZhuLive(@QueryMap Map<String, Object> map);

    @GET("lsh/api/liveshow/stop/detail")
    @Headers({"base_type: HTTPS_ADDRESS_LIVE"})
    Flowable<StopLiveBean> stopZhuLiveDetail(@QueryMap Map<String, Object> map);

    /**
     * Although it only asks for data, this is a POST with a body; its reply uses the same PushBean
     * as push, stop, the like query and the sell add and remove calls.
     */
    @POST("lsh/api/liveshow/hot")
    @Headers({"base_type: HTTPS_ADDRESS_LIVE", "ContentType: application/json"})
    Flowable<PushBean> getHot(@Body Map<String, Object> map);

    @POST("lsh/api/liveshow/entry")
    @Headers({"base_type: HTTPS_ADDRESS_LIVE", "ContentType: application/json"})
    Flowable<JsonObject> entryLive(@Body Map<String, Object> map);

    @POST("lsh/api/liveshow/exit")
    @Headers({"base_type: HTTPS_ADDRESS_LIVE", "ContentType: application/json"})
    Flowable<JsonObject> exitLive(@Body Map<String, Object> map);

    @POST("lsh/api/liveshow/share")
    @Headers({"base_type: HTTPS_ADDRESS_LIVE", "ContentType: application/json"})
    Flowable<JsonObject> shareLive(@Body Map<String, Object> map);

    @POST("lsh/api/liveshow/report")
    @Headers({"base_type: HTTPS_ADDRESS_LIVE", "ContentType: application/json"})
    Flowable<JsonObject> reportLive(@Body Map<String, Object> map);

    /**
     * The like count is read with GET, while saving a like goes through the POST like/save call
     * below.
     */
    @GET("lsh/api/liveshow/like")
    @Headers({"base_type: HTTPS_ADDRESS_LIVE"})
    Flowable<PushBean> queryLikeLive(@QueryMap Map<String, Object> map);

    @POST("lsh/api/liveshow/like/save")
    @Headers({"base_type: HTTPS_ADDRESS_LIVE", "ContentType: application/json"})
    Flowable<JsonObject> saveLikeLive(@Body Map<String, Object> map);

    @POST("lsh/api/follow/save")
    @Headers({"base_type: HTTPS_ADDRESS_LIVE", "ContentType: application/json"})
    Flowable<JsonObject> saveFollowStatus(@Body Map<String, Object> map);

    /**
     * The room member list parses into LiveMember, and the muted member query below parses into
     * InitJinYan.
     */
    @GET("lsh/api/room/member/list")
    @Headers({"base_type: HTTPS_ADDRESS_LIVE"})
    Flowable<LiveMember> queryLiveroomMember(@QueryMap Map<String, Object> map);

    @GET("lsh/api/room/member/shutted")
    @Headers({"base_type: HTTPS_ADDRESS_LIVE"})
    Flowable<InitJinYan> initJinYan(@QueryMap Map<String, Object> map);

    /**
     * The own goods call and the two goods searches all parse into LiveGoodBean, so one view can
     * show any of them.
     */
    @GET("lsh/api/goods/own")
    @Headers({"base_type: HTTPS_ADDRESS_LIVE"})
    Flowable<LiveGoodBean> selectedGoods(@QueryMap Map<String, Object> map);

    @GET("lsh/api/goods/search")
    @Headers({"base_type: HTTPS_ADDRESS_LIVE"})
    Flowable<LiveGoodBean> searchGoods(@QueryMap Map<String, Object> map);

    @GET("lsh/api/goods/own/search")
    @Headers({"base_type: HTTPS_ADDRESS_LIVE"})
    Flowable<LiveGoodBean> searchShopList(@QueryMap Map<String, Object> map);

    /**
     * The goods on sale parse into SellGoodsBean, while the choices search below uses
     * SellSearchBean.
     */
    @GET("lsh/api/sell/goods")
    @Headers({"base_type: HTTPS_ADDRESS_LIVE"})
    Flowable<SellGoodsBean> querySellGoods(@QueryMap Map<String, Object> map);

    @GET("lsh/api/sell/choices")
    @Headers({"base_type: HTTPS_ADDRESS_LIVE"})
    Flowable<SellSearchBean> searchSell(@QueryMap Map<String, Object> map);

    @POST("lsh/api/sell/add")
    @Headers({"base_type: HTTPS_ADDRESS_LIVE", "ContentType: application/json"})
    Flowable<PushBean> addSellShop(@Body Map<String, Object> map);

    @POST("lsh/api/sell/remove")
    @Headers({"base_type: HTTPS_ADDRESS_LIVE", "ContentType: application/json"})
    Flowable<PushBean> removeSellShop(@Body Map<String, Object> map);
}
