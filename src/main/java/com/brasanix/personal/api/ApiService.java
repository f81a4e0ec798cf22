/*
 * Declares the personal pages' HTTP calls as a Retrofit interface, one path per method, with
 * requests built from the annotations when the returned stream is subscribed. Every method sends
 * the same base_type header value. Inputs reach the server in one of three ways: a JSON body (a
 * map or a typed object), a query map, or single named query values. Retrofit leaves a null single
 * query value out of the URL, but throws on a null body or a null key or value in a query map.
 */
package com.brasanix.personal.api;

import com.zallalin.shop.bean.AddAddressData;
import com.brasanix.personal.entry.AddressData;
import com.brasanix.personal.entry.AddressListData;
import com.brasanix.personal.entry.AliPayInfoData;
import com.brasanix.personal.entry.AwardData;
import com.brasanix.personal.entry.AwardRecordData;
import com.brasanix.personal.entry.BindAliData;
import com.brasanix.personal.entry.BindWXData;
import com.brasanix.personal.entry.BlackListData;
import com.brasanix.personal.entry.CareLiveData;
import com.brasanix.personal.entry.CenterInfoData;
import com.brasanix.personal.entry.CommentInfoData;
import com.brasanix.personal.entry.CommentListData;
import com.brasanix.personal.entry.CommentReplyListData;
import com.brasanix.personal.entry.DetailData;
import com.brasanix.personal.entry.DoSignData;
import com.brasanix.personal.entry.DrawOrderData;
import com.brasanix.personal.entry.ExchangeRatioData;
import com.brasanix.personal.entry.ExchangeTimeData;
import com.brasanix.personal.entry.FeedbackData;
import com.brasanix.personal.entry.GoodsOrderInfoData;
import com.brasanix.personal.entry.InvitationTopData;
import com.brasanix.personal.entry.InviteFriendData;
import com.brasanix.personal.entry.InviteRuleData;
import com.brasanix.personal.entry.LuckDrawData;
import com.brasanix.personal.entry.LuckyDrawData;
import com.brasanix.personal.entry.MemberInfoData;
import com.brasanix.personal.entry.MyCareData;
import com.brasanix.personal.entry.MyInvitationData;
import com.brasanix.personal.entry.MyPointsData;
import com.brasanix.personal.entry.MyWalletData;
import com.brasanix.personal.entry.NewsFansData;
import com.brasanix.personal.entry.NewsNoticeData;
import com.brasanix.personal.entry.NewsRadioData;
import com.brasanix.personal.entry.OrderPayStatusData;
import com.brasanix.personal.entry.OrderStatusData;
import com.brasanix.personal.entry.PointOrderData;
import com.brasanix.personal.entry.PointOrderInfoData;
import com.brasanix.personal.entry.PointsRankData;
import com.brasanix.personal.entry.QueryRewardData;
import com.brasanix.personal.entry.ReadCountData;
import com.brasanix.personal.entry.RechargeData;
import com.zallalin.shop.bean.ReturnData;
import com.brasanix.personal.entry.ReturnTrueData;
import com.brasanix.personal.entry.SaveCommentData;
import com.brasanix.personal.entry.SigninData;
import com.brasanix.personal.entry.ThumbsData;
import com.brasanix.personal.entry.UserReportData;
import com.brasanix.personal.entry.VersionUpdateData;
import com.brasanix.personal.entry.VipCenterData;
import com.brasanix.personal.entry.VipCenterGiftData;
import com.brasanix.personal.entry.VipInfoData;
import com.brasanix.personal.entry.VipOrderInfoBody;
import com.brasanix.personal.entry.VipPayCreateOrderData;
import com.brasanix.personal.entry.VipUpdateHistoryData;
import com.brasanix.personal.entry.WXAuthorizationListData;
import com.brasanix.personal.entry.WalletBalanceData;
import com.brasanix.personal.entry.WalletBalanceDetailData;
import com.brasanix.personal.entry.WalletTypeData;
import com.brasanix.personal.entry.WithdrawDetailData;
import com.brasanix.personal.entry.WithdrawListBean;
import com.fensato.www.bean.BannerClickBean;
import com.fensato.www.bean.IntegralBean;
import com.fensato.www.bean.MessageBean;
import com.google.gson.JsonObject;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import java.util.Map;
import org.json.JSONObject;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The personal pages' requests. PersonalApi subscribes to the Observable ones, the models of the
 * presenters return the Flowable ones. JSON bodies carry the "ContentType" header, so the common
 * parameters join the body; the rest get them in the query.
 */
public interface ApiService {

    /**
     * Saves an address from the body map; a null map makes Retrofit throw before anything is sent.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("use/api/address/save")
    Observable<AddAddressData> addAddress(@Body Map<String, Object> body);

    /**
     * Posts a goods return for a mall order; every detail the server needs must already be in the
     * map.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("mall/api/order/return")
    Observable<ReturnData> returnGoods(@Body Map<String, Object> body);

    /**
     * Posts to the wechat card save path, so this is a write; the reply is parsed as IntegralBean.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("use/api/user/wechat/card/save")
    Observable<IntegralBean> getIntegral(@Body Map<String, Object> map);

    /**
     * Lists wechat authorizations with no parameters of its own.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("use/api/wechat/list")
    Observable<WXAuthorizationListData> getWxAuthorizations();

    /**
     * Posts to the wechat main path and returns raw Gson JSON, so callers read fields by name and
     * a missing field shows up there, not during parsing.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("use/api/wechat/main")
    Observable<JsonObject> queryOrderJson(@Body Map<String, Object> map);

    /**
     * Cancels a mall order; the map is the only input, so it must identify the order.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("mall/api/order/cancel")
    Observable<ReturnData> cancelOrder(@Body Map<String, Object> map);

    /**
     * Posts to the wechat unbind path, the counterpart of submitObject's bind path; the reply
     * stays raw JSON.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("use/api/wechat/unbind")
    Observable<JsonObject> queryExchangeJson(@Body Map<String, Object> map);

    /**
     * Reads the sign-in list with a plain GET.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("amn/api/sign/list")
    Observable<SigninData> getSignin();

    /**
     * A POST with neither body nor query values of its own, so it sends only what every request
     * carries.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @POST("amn/api/sign/do")
    Observable<DoSignData> doSign();

    /**
     * The int is written into the query as decimal text, so 1 goes out as isPushNotify=1.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @POST("amn/api/sign/notify")
    Observable<AwardData> getAward(@Query("isPushNotify") int isPushNotify);

    /**
     * Same path as queryPointOrderAddress; this one returns an Observable, that one a Flowable.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("use/api/address/default")
    Observable<AddressData> getDefaultAddress();

    /**
     * Each map entry becomes a query pair, so callers must drop absent entries instead of putting
     * null values in the map.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("amn/api/draw/record/info")
    Observable<DrawOrderData> getDrawOrders(@QueryMap Map<String, Object> params);

    /**
     * Posts to the draw record address path and reads ReturnTrueData back.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("amn/api/draw/record/address")
    Observable<ReturnTrueData> checkReturn(@Body Map<String, Object> params);

    /**
     * GETs the draw winners path; getLuckyDraw below is the POST to the draw path.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("amn/api/draw/winners")
    Observable<LuckDrawData> getLuckDraw();

    /**
     * channelType is the only input; a null value drops the pair from the URL instead of sending
     * it empty.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @POST("amn/api/draw/do")
    Observable<LuckyDrawData> getLuckyDraw(@Query("channelType") String channelType);

    /**
     * Fetches the draw prize list with no parameters.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("amn/api/draw/prizes")
    Observable<QueryRewardData> queryReward();

    /**
     * Filtered only by the keys the caller puts in the map; Retrofit URL-encodes each key and
     * value.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("amn/api/draw/record/list")
    Observable<AwardRecordData> getAwardRecords(@QueryMap Map<String, Object> params);

    /**
     * Binds wechat; the reply is typed Object, so callers get no typed fields and must inspect
     * what the converter produced.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("use/api/wechat/bind")
    Observable<Object> submitObject(@Body Map<String, Object> params);

    /**
     * type goes into the query as is; a null type omits it.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("amn/api/draw/exchange/ratio")
    Observable<ExchangeRatioData> getExchangeRatio(@Query("type") String type);

    /**
     * Posts the exchange request as a JSON map and reads ExchangeTimeData back.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("amn/api/draw/exchange")
    Observable<ExchangeTimeData> getExchangeTime(@Body Map<String, Object> params);

    /**
     * Loads the feedback types with no parameters.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("amn/api/feedback/types")
    Observable<FeedbackData> getFeedback();

    /**
     * Saves feedback through the body map; the reply stays an untyped JsonObject.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("amn/api/feedback/save")
    Observable<JsonObject> queryPageJson(@Body Map<String, Object> map);

    /**
     * Fetches the app version record with no parameters of its own.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("amn/api/app/version")
    Observable<VersionUpdateData> checkVersion();

    /**
     * GETs the draw times path; its reply is parsed as UserReportData.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("amn/api/draw/times")
    Observable<UserReportData> getUserReport();

    /**
     * Lists saved addresses with no parameters.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("use/api/address/list")
    Observable<AddressListData> getAddressList();

    /**
     * Posts an address update; the reply comes back as raw JSON.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("use/api/address/update")
    Observable<JsonObject> queryListJson(@Body Map<String, Object> map);

    /**
     * Posts to the set-default path, so the map must name the address to make the default.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("use/api/address/default/set")
    Observable<ReturnData> updateAddress(@Body Map<String, Object> map);

    /**
     * The address id goes into the query; a null id is left out rather than sent empty.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("use/api/address/info")
    Observable<AddressData> getAddress(@Query("id") String id);

    /**
     * Posts an address deletion and returns raw JSON.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("use/api/address/delete")
    Observable<JsonObject> queryStatusJson(@Body Map<String, Object> map);

    // The models of the personal pages.

    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("use/api/user/center")
    Flowable<CenterInfoData> queryCenterInfo(@QueryMap Map<String, Object> params);

    /**
     * Posts a user info update and reads ReturnData back.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("use/api/user/info/update")
    Flowable<ReturnData> createReturn(@Body Map<String, Object> params);

    /**
     * Saves the birthday through a JSON map; the result type is the same ReturnData as
     * createReturn.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("use/api/user/birthday/save")
    Flowable<ReturnData> updateReturn(@Body Map<String, Object> params);

    /**
     * GETs the banner poster path with caller-built query pairs.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("amn/api/banner/poster")
    Flowable<BannerClickBean> queryBannerClick(@QueryMap Map<String, Object> params);

    /**
     * GETs the invite share config and returns raw JSON.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("amn/api/invite/share/config")
    Flowable<JsonObject> saveBannerRecord(@QueryMap Map<String, Object> params);

    /**
     * Posts a follow change as a JSON map and returns raw JSON.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("use/api/follow/save")
    Flowable<JsonObject> saveFollowStatus(@Body Map<String, Object> params);

    /**
     * page and limit are Strings here, so a null one is omitted; queryCareList below takes ints,
     * which always appear in the query.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("use/api/follow/anchor/list")
    Flowable<CareLiveData> queryCareAnchor(@Query("page") String page, @Query("limit") String limit, @Query("appUserid") String appUserid);

    /**
     * Lists fans; the argument order (user, page, limit) differs from queryCareAnchor's (page,
     * limit, user).
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("use/api/fans/list")
    Flowable<MyCareData> queryCareList(@Query("appUserid") String appUserid, @Query("page") int page, @Query("limit") int limit);

    /**
     * Takes the same arguments as queryCareList but GETs the follow list path.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("use/api/follow/list")
    Flowable<MyCareData> queryMyCareList(@Query("appUserid") String appUserid, @Query("page") int page, @Query("limit") int limit);

    /**
     * A POST to the fans read path with only userId in the query.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @POST("use/api/fans/read")
    Flowable<JsonObject> queryUserFollowStatus(@Query("userId") String userId);

    /**
     * Posts the map to the idcard auth path and returns raw JSON.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("use/api/user/idcard/auth")
    Flowable<JsonObject> updateFollowStatus(@Body Map<String, Object> params);

    /**
     * Paged comment messages; both ints are always sent.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("amn/api/msg/comment/list")
    Flowable<CommentListData> queryCommentList(@Query("page") int page, @Query("limit") int limit);

    /**
     * Sends the same request as getReadCount below: same path, method and query name.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("amn/api/msg/unread")
    Flowable<ReadCountData> queryReadCount(@Query("msgType") String msgType);

    /**
     * Identical request to queryReadCount; either returns ReadCountData.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("amn/api/msg/unread")
    Flowable<ReadCountData> getReadCount(@Query("msgType") String msgType);

    /**
     * Fetches one comment by the commentId query value.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("amn/api/msg/comment/info")
    Flowable<CommentInfoData> queryCommentInfo(@Query("commentId") String commentId);

    /**
     * Reply paging and filters come entirely from the map's keys.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("amn/api/msg/comment/replies")
    Flowable<CommentReplyListData> queryCommentReplyList(@QueryMap Map<String, Object> params);

    /**
     * Posts a comment as a JSON map and reads SaveCommentData back.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("amn/api/msg/comment/save")
    Flowable<SaveCommentData> saveComment(@Body Map<String, Object> params);

    /**
     * Paged like-message list.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("amn/api/msg/like/list")
    Flowable<ThumbsData> queryThumbs(@Query("page") int page, @Query("limit") int limit);

    /**
     * Paged fan-message list.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("amn/api/msg/fans/list")
    Flowable<NewsFansData> loadNewsFans(@Query("page") int page, @Query("limit") int limit);

    /**
     * Paged notice-message list.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("amn/api/msg/notice/list")
    Flowable<NewsNoticeData> loadNewsNotice(@Query("page") int page, @Query("limit") int limit);

    /**
     * Paged radio-message list.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("amn/api/msg/radio/list")
    Flowable<NewsRadioData> queryNewsRadio(@Query("page") int page, @Query("limit") int limit);

    /**
     * Fetches the message summary with no parameters.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("amn/api/msg/summary")
    Flowable<MessageBean> queryMessage();

    /**
     * Points detail, filtered by the map's query pairs.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("amn/api/points/detail")
    Flowable<DetailData> queryDetail(@QueryMap Map<String, Object> params);

    /**
     * Weekly points rank; the monthly one below parses into the same PointsRankData type.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("amn/api/points/rank/week")
    Flowable<PointsRankData> queryPointsRank();

    /**
     * Monthly points rank.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("amn/api/points/rank/month")
    Flowable<PointsRankData> queryPointsRankList();

    /**
     * A POST with no body to the invite reward receive path.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @POST("amn/api/invite/reward/receive")
    Flowable<JsonObject> queryInviteInfo();

    /**
     * The caller's map supplies every query pair for the invitation list.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("amn/api/invite/my")
    Flowable<MyInvitationData> queryMyInvitation(@QueryMap Map<String, Object> params);

    /**
     * The token is sent as the simt_token query value, so it shows in the request URL.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("amn/api/invite/rank")
    Flowable<InvitationTopData> queryInvitationTop(@Query("simt_token") String token);

    /**
     * Invite rules, filtered by the map's query pairs.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("amn/api/invite/rule")
    Flowable<InviteRuleData> queryInviteRule(@QueryMap Map<String, Object> params);

    /**
     * Posts the order query as a JSON map to the order status path.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("pay/api/order/status")
    Flowable<OrderStatusData> queryOrderStatus(@Body Map<String, Object> params);

    /**
     * Fetches the VIP center with no parameters.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("pay/api/vip/center")
    Flowable<VipCenterData> queryVipCenter();

    /**
     * Fetches the VIP gift data with no parameters.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("pay/api/vip/gift")
    Flowable<VipCenterGiftData> queryVipCenterGift();

    /**
     * Returns VipUpdateHistoryData, whose ResultBean rows carry the upgradeMode, status and
     * lastTime strings.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("pay/api/vip/history")
    Flowable<VipUpdateHistoryData> queryVipUpdateHistory();

    /**
     * The body is a typed VipOrderInfoBody instead of a map, so its field names set the JSON keys.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("pay/api/vip/gift/order")
    Flowable<GoodsOrderInfoData> createGoodsOrder(@Body VipOrderInfoBody body);

    /**
     * Fetches one VIP record by the id query value.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("pay/api/vip/info")
    Flowable<VipInfoData> queryVipInfo(@Query("id") String id);

    /**
     * The map is String to String, so every value must already be text before the call.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("pay/api/vip/order")
    Flowable<VipPayCreateOrderData> createVipPayOrder(@Body Map<String, String> params);

    /**
     * Posts to the order pay path and returns the same VipPayCreateOrderData as createVipPayOrder.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("pay/api/vip/order/pay")
    Flowable<VipPayCreateOrderData> createVipPayOrderByOrderId(@Body Map<String, Object> params);

    /**
     * Polls one order's pay status by orderId in the query.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("pay/api/order/pay/status")
    Flowable<OrderPayStatusData> queryOrderPayStatus(@Query("orderId") String orderId);

    /**
     * GETs the wallet income path; its reply is parsed as AliPayInfoData.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("pay/api/wallet/income")
    Flowable<AliPayInfoData> queryAliPayInfo();

    /**
     * Posts a withdrawal as a JSON map and reads ReturnData back.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("pay/api/wallet/withdraw")
    Flowable<ReturnData> withdrawToAli(@Body Map<String, Object> params);

    /**
     * The account travels in the query of a POST, not in a body.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @POST("pay/api/wallet/alipay/bind")
    Flowable<BindAliData> bindAliAccount(@Query("txAliAccount") String txAliAccount);

    /**
     * Lists the wallet flow types.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("pay/api/wallet/flow/types")
    Flowable<WalletTypeData> queryWalletTypes();

    /**
     * String-only query map for the wallet flow list.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("pay/api/wallet/flow/list")
    Flowable<WalletBalanceData> queryWalletBalance(@QueryMap Map<String, String> params);

    /**
     * String-only query map for the income list.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("pay/api/wallet/income/list")
    Flowable<WithdrawListBean> queryWithdrawList(@QueryMap Map<String, String> params);

    /**
     * One wallet flow entry by id.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("pay/api/wallet/flow/info")
    Flowable<WalletBalanceDetailData> queryWalletDetail(@Query("id") String id);

    /**
     * One withdrawal by bizId.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("pay/api/wallet/withdraw/info")
    Flowable<WithdrawDetailData> queryWithdrawDetail(@Query("bizId") String bizId);

    /**
     * Fetches the wallet info with no parameters.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("pay/api/wallet/info")
    Flowable<MyWalletData> queryMyWallet();

    /**
     * GETs the wallet returns path and reads ReturnData back.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("pay/api/wallet/returns")
    Flowable<ReturnData> queryWalletReturns();

    /**
     * GETs the wallet member path and reads MemberInfoData back.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("pay/api/wallet/member")
    Flowable<MemberInfoData> queryMemberInfo();

    /**
     * Posts a recharge as a JSON map and reads RechargeData back.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("pay/api/wallet/recharge")
    Flowable<RechargeData> recharge(@Body Map<String, Object> params);

    /**
     * Saves the pay password from the body map.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("pay/api/wallet/password/save")
    Flowable<ReturnData> savePayPassword(@Body Map<String, Object> params);

    /**
     * Checks the pay password through the body map.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("pay/api/wallet/password/check")
    Flowable<ReturnData> checkPayPassword(@Body Map<String, Object> params);

    /**
     * Uses the login code send path under use, not a pay path.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("use/api/login/code/send")
    Flowable<JsonObject> sendPayPasswordCode(@Body Map<String, Object> params);

    /**
     * Checks the code sent by sendPayPasswordCode and returns ReturnTrueData.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("pay/api/wallet/password/code/check")
    Flowable<ReturnTrueData> checkPayPasswordCode(@Body Map<String, Object> params);

    /**
     * Blacklist entries, filtered by the map's query pairs.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("use/api/blacklist/list")
    Flowable<BlackListData> queryBlackList(@QueryMap Map<String, Object> params);

    /**
     * Posts a blacklist change and returns raw JSON.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("use/api/blacklist/save")
    Flowable<JsonObject> updateBlackList(@Body Map<String, Object> params);

    /**
     * Same request as getDefaultAddress, returned as a Flowable for the models.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("use/api/address/default")
    Flowable<AddressData> queryPointOrderAddress();

    /**
     * Returns org.json's JSONObject, not the Gson JsonObject the other raw replies use.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("mall/api/points/order/submit")
    Flowable<JSONObject> submitPointOrder(@Body Map<String, Object> params);

    /**
     * Fetches one points order by orderId in the query.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("mall/api/points/order/info")
    Flowable<PointOrderInfoData> queryPointOrder(@Query("orderId") String orderId);

    /**
     * Posts to the points order create path and reads PointOrderData back.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW", "ContentType: application/json"})
    @POST("mall/api/points/order/create")
    Flowable<PointOrderData> createPointOrder(@Body Map<String, Object> params);

    /**
     * Lists invited friends with no parameters.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("amn/api/invite/friends")
    Flowable<InviteFriendData> queryInviteFriends();

    /**
     * GETs the points tasks path; its reply is parsed as MyPointsData.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("amn/api/points/tasks")
    Flowable<MyPointsData> queryMyPoints();

    /**
     * GETs the kefu wechat path; its reply is parsed as BindWXData.
     */
    @Headers({"base_type: HTTPS_ADDRESS_ZMH_NEW"})
    @GET("amn/api/kefu/wechat")
    Flowable<BindWXData> queryWxKefu();
}
