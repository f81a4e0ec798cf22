/*
 * Wraps each endpoint of a Retrofit-created service in a method that chooses how the request is
 * subscribed. When an Activity is passed, the request goes through the inherited
 * setSubscribeLoading with that Activity; when it is null, it goes through setSubscribe. The
 * result reaches the given RxCallback, typed with an entry bean or, for the query*Json calls, with
 * a raw JsonObject. Every method uses one static service proxy, created the first time getInstance
 * is called, so requests must go through the object getInstance returns.
 */
package com.brasanix.personal.api;

import android.app.Activity;

import com.fensato.www.bean.IntegralBean;
import com.google.gson.JsonObject;
import com.zallalin.shop.bean.AddAddressData;
import com.brasanix.personal.entry.AddressData;
import com.brasanix.personal.entry.AddressListData;
import com.brasanix.personal.entry.AwardData;
import com.brasanix.personal.entry.AwardRecordData;
import com.brasanix.personal.entry.DoSignData;
import com.brasanix.personal.entry.DrawOrderData;
import com.brasanix.personal.entry.ExchangeRatioData;
import com.brasanix.personal.entry.ExchangeTimeData;
import com.brasanix.personal.entry.FeedbackData;
import com.brasanix.personal.entry.LuckDrawData;
import com.brasanix.personal.entry.LuckyDrawData;
import com.brasanix.personal.entry.QueryRewardData;
import com.zallalin.shop.bean.ReturnData;
import com.brasanix.personal.entry.ReturnTrueData;
import com.brasanix.personal.entry.SigninData;
import com.brasanix.personal.entry.UserReportData;
import com.brasanix.personal.entry.VersionUpdateData;
import com.brasanix.personal.entry.WXAuthorizationListData;
import com.zallalin.mitao.network.net.RetrofitClient;
import com.brasanix.mitao.network.net.RxCallback;
import com.zallalin.mitao.network.net.RxUtils;
import com.zallalin.mitao.network.net.http.AppVersion;

import java.util.Map;

/**
 * Inherits setSubscribe and setSubscribeLoading from RxUtils, which every request method calls.
 * The class keeps no per-request state.
 */
public class PersonalApi extends RxUtils {

    /**
     * Built by RetrofitClient inside getInstance before the instance is published, so it stays
     * null until the first getInstance call.
     */
    private static ApiService api;

    /**
     * Private, so objects can only come from getInstance, which also creates the service proxy.
     */
    private PersonalApi() {
    }

    /**
     * Volatile, so a thread that sees a non-null value in the unlocked check also sees the api
     * assignment made before it.
     */
    private static volatile PersonalApi instance;

    /**
     * Double-checked lazy initialisation. The outer check skips locking once the object exists.
     * The inner check, made under the lock, stops two threads that both saw null from each
     * building a proxy and an instance.
     */
    public static PersonalApi getInstance() {
        if (instance == null) {
            // Locks on RetrofitClient's class object rather than on this class, so it also
            // serialises with any other code that synchronises on that class.
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    // The proxy is created before the instance is assigned. Reversing these two
                    // lines would let another thread take the unlocked path and call a request
                    // method while api is still null.
                    api = RetrofitClient.getInstance().createService(ApiService.class);
                    instance = new PersonalApi();
                }
            }
        }
        // Every later call returns this same object; api is never reassigned after the first
        // creation.
        return instance;
    }

    /**
     * Both branches call api.addAddress, but only the chosen branch runs, so each call builds
     * exactly one request; every method below follows the same pattern.
     */
    public void addAddress(Map<String, Object> body, Activity context, RxCallback<AddAddressData> callback) {
        if (context == null)
            setSubscribe(api.addAddress(body), callback);
        else
            setSubscribeLoading(api.addAddress(body), callback, context);
    }

    /**
     * The map is handed to the service as given; this class does not check its keys or value
     * types.
     */
    public void returnGoods(Map<String, Object> body, Activity context, RxCallback<ReturnData> callback) {
        if (context == null)
            setSubscribe(api.returnGoods(body), callback);
        else
            setSubscribeLoading(api.returnGoods(body), callback, context);
    }

    public void getIntegral(Map<String, Object> map, Activity context, RxCallback<IntegralBean> callback) {
        if (context == null)
            setSubscribe(api.getIntegral(map), callback);
        else
            setSubscribeLoading(api.getIntegral(map), callback, context);
    }

    /**
     * Takes no request data; only the context decides which subscribe helper is used.
     */
    public void getWxAuthorizations(Activity context, RxCallback<WXAuthorizationListData> callback) {
        if (context == null)
            setSubscribe(api.getWxAuthorizations(), callback);
        else
            setSubscribeLoading(api.getWxAuthorizations(), callback, context);
    }

    /**
     * The callback receives the Gson JsonObject as returned, not an entry bean. The same holds for the
     * other query*Json methods.
     */
    public void queryOrderJson(Map<String, Object> map, Activity context, RxCallback<JsonObject> callback) {
        if (context == null)
            setSubscribe(api.queryOrderJson(map), callback);
        else
            setSubscribeLoading(api.queryOrderJson(map), callback, context);
    }

    /**
     * Delivers ReturnData, the same response type as returnGoods and updateAddress.
     */
    public void cancelOrder(Map<String, Object> map, Activity context, RxCallback<ReturnData> callback) {
        if (context == null)
            setSubscribe(api.cancelOrder(map), callback);
        else
            setSubscribeLoading(api.cancelOrder(map), callback, context);
    }

    public void queryExchangeJson(Map<String, Object> map, Activity context, RxCallback<JsonObject> callback) {
        if (context == null)
            setSubscribe(api.queryExchangeJson(map), callback);
        else
            setSubscribeLoading(api.queryExchangeJson(map), callback, context);
    }

    public void getSignin(Activity context, RxCallback<SigninData> callback) {
        if (context == null)
            setSubscribe(api.getSignin(), callback);
        else
            setSubscribeLoading(api.getSignin(), callback, context);
    }

    public void doSign(Activity context, RxCallback<DoSignData> callback) {
        if (context == null)
            setSubscribe(api.doSign(), callback);
        else
            setSubscribeLoading(api.doSign(), callback, context);
    }

    /**
     * isPushNotify is forwarded as a plain int; this class puts no range on it.
     */
    public void getAward(int isPushNotify, Activity context, RxCallback<AwardData> callback) {
        if (context == null)
            setSubscribe(api.getAward(isPushNotify), callback);
        else
            setSubscribeLoading(api.getAward(isPushNotify), callback, context);
    }

    public void getDefaultAddress(Activity context, RxCallback<AddressData> callback) {
        if (context == null)
            setSubscribe(api.getDefaultAddress(), callback);
        else
            setSubscribeLoading(api.getDefaultAddress(), callback, context);
    }

    public void getDrawOrders(Map<String, Object> params, Activity context, RxCallback<DrawOrderData> callback) {
        if (context == null)
            setSubscribe(api.getDrawOrders(params), callback);
        else
            setSubscribeLoading(api.getDrawOrders(params), callback, context);
    }

    public void checkReturn(Map<String, Object> params, Activity context, RxCallback<ReturnTrueData> callback) {
        if (context == null)
            setSubscribe(api.checkReturn(params), callback);
        else
            setSubscribeLoading(api.checkReturn(params), callback, context);
    }

    public void getLuckDraw(Activity context, RxCallback<LuckDrawData> callback) {
        if (context == null)
            setSubscribe(api.getLuckDraw(), callback);
        else
            setSubscribeLoading(api.getLuckDraw(), callback, context);
    }

    /**
     * The service receives a client tag made of "ANDROID_" followed by the version name from
     * AppVersion, read again on every call.
     */
    public void getLuckyDraw(Activity context, RxCallback<LuckyDrawData> callback) {
        if (context == null)
            setSubscribe(api.getLuckyDraw("ANDROID_" + AppVersion.getVersionName()), callback);
        else
            setSubscribeLoading(api.getLuckyDraw("ANDROID_" + AppVersion.getVersionName()), callback, context);
    }

    public void queryReward(Activity context, RxCallback<QueryRewardData> callback) {
        if (context == null)
            setSubscribe(api.queryReward(), callback);
        else
            setSubscribeLoading(api.queryReward(), callback, context);
    }

    public void getAwardRecords(Map<String, Object> params, Activity context, RxCallback<AwardRecordData> callback) {
        if (context == null)
            setSubscribe(api.getAwardRecords(params), callback);
        else
            setSubscribeLoading(api.getAwardRecords(params), callback, context);
    }

    /**
     * The callback is typed Object, so the caller gets the response untyped and must cast or
     * inspect it.
     */
    public void submitObject(Map<String, Object> params, Activity context, RxCallback<Object> callback) {
        if (context == null)
            setSubscribe(api.submitObject(params), callback);
        else
            setSubscribeLoading(api.submitObject(params), callback, context);
    }

    /**
     * Unlike most methods, the request data here is a single String rather than a map; getAddress
     * takes the same shape.
     */
    public void getExchangeRatio(String body, Activity context, RxCallback<ExchangeRatioData> callback) {
        if (context == null)
            setSubscribe(api.getExchangeRatio(body), callback);
        else
            setSubscribeLoading(api.getExchangeRatio(body), callback, context);
    }

    public void getExchangeTime(Map<String, Object> params, Activity context, RxCallback<ExchangeTimeData> callback) {
        if (context == null)
            setSubscribe(api.getExchangeTime(params), callback);
        else
            setSubscribeLoading(api.getExchangeTime(params), callback, context);
    }

    public void getFeedback(Activity context, RxCallback<FeedbackData> callback) {
        if (context == null)
            setSubscribe(api.getFeedback(), callback);
        else
            setSubscribeLoading(api.getFeedback(), callback, context);
    }

    public void queryPageJson(Map<String, Object> map, Activity context, RxCallback<JsonObject> callback) {
        if (context == null)
            setSubscribe(api.queryPageJson(map), callback);
        else
            setSubscribeLoading(api.queryPageJson(map), callback, context);
    }

    /**
     * Takes no arguments; the response is delivered as VersionUpdateData.
     */
    public void checkVersion(Activity context, RxCallback<VersionUpdateData> callback) {
        if (context == null)
            setSubscribe(api.checkVersion(), callback);
        else
            setSubscribeLoading(api.checkVersion(), callback, context);
    }

    public void getUserReport(Activity context, RxCallback<UserReportData> callback) {
        if (context == null)
            setSubscribe(api.getUserReport(), callback);
        else
            setSubscribeLoading(api.getUserReport(), callback, context);
    }

    public void getAddressList(Activity context, RxCallback<AddressListData> callback) {
        if (context == null)
            setSubscribe(api.getAddressList(), callback);
        else
            setSubscribeLoading(api.getAddressList(), callback, context);
    }

    public void queryListJson(Map<String, Object> map, Activity context, RxCallback<JsonObject> callback) {
        if (context == null)
            setSubscribe(api.queryListJson(map), callback);
        else
            setSubscribeLoading(api.queryListJson(map), callback, context);
    }

    public void updateAddress(Map<String, Object> map, Activity context, RxCallback<ReturnData> callback) {
        if (context == null)
            setSubscribe(api.updateAddress(map), callback);
        else
            setSubscribeLoading(api.updateAddress(map), callback, context);
    }

    /**
     * Delivers the same AddressData type as getDefaultAddress, but passes a String to select what
     * is returned.
     */
    public void getAddress(String body, Activity context, RxCallback<AddressData> callback) {
        if (context == null)
            setSubscribe(api.getAddress(body), callback);
        else
            setSubscribeLoading(api.getAddress(body), callback, context);
    }

    public void queryStatusJson(Map<String, Object> map, Activity context, RxCallback<JsonObject> callback) {
        if (context == null)
            setSubscribe(api.queryStatusJson(map), callback);
        else
            setSubscribeLoading(api.queryStatusJson(map), callback, context);
    }
}
