/*
 * Gives the login module a single access point for its network calls. getInstance lazily creates
 * the one LoginApi and the Retrofit LoginService it wraps. Each method hands its parameters to the
 * matching service call and subscribes the callback through RxUtils. When an Activity is given,
 * the loading subscribe is used, otherwise the plain one; reportDeviceInfo always uses the plain
 * one. Some methods build their parameter map here from plain arguments.
 */
package com.brasanix.login.api;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonObject;
import com.brasanix.login.bean.SelectCircleBean;
import com.brasanix.login.bean.SelectLabelBean;
import com.brasanix.login.bean.UserBean;
import com.brasanix.login.bean.UserInfoBean;
import com.zallalin.mitao.network.net.RetrofitClient;
import com.brasanix.mitao.network.net.RxCallback;
import com.zallalin.mitao.network.net.RxUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginApi extends RxUtils {

    /**
     * volatile, so the double-checked creation below hands other threads only a fully built
     * instance.
     */
    private static volatile LoginApi instance;
    /**
     * Written inside the lock before the volatile instance, so any caller that sees a non-null
     * instance also sees service.
     */
    private static LoginService service;

    private LoginApi() {
    }

    public static LoginApi getInstance() {
        if (instance == null) {
            // The lock is on RetrofitClient.class. The inner null check stops two threads that
            // both passed the outer check from each creating an instance.
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    service = RetrofitClient.getInstance().createService(LoginService.class);
                    instance = new LoginApi();
                }
            }
        }
        return instance;
    }

    /**
     * A null context subscribes without a loading view, and any other activity gets
     * setSubscribeLoading with it. Every request method below except reportDeviceInfo makes the
     * same choice.
     */
    public void sendVerifyCode(Map<String, Object> params, Activity context,
                               RxCallback<Object> callback) {
        if (context == null) {
            setSubscribe(service.sendVerifyCode(params), callback);
        } else {
            setSubscribeLoading(service.sendVerifyCode(params), callback, context);
        }
    }

    public void loginByPhoneCode(Map<String, Object> params, Activity context,
                                 RxCallback<UserInfoBean> callback) {
        if (context == null) {
            setSubscribe(service.loginByPhoneCode(params), callback);
        } else {
            setSubscribeLoading(service.loginByPhoneCode(params), callback, context);
        }
    }

    public void loginByWechat(Map<String, Object> params, Activity context,
                              RxCallback<UserInfoBean> callback) {
        if (context == null) {
            setSubscribe(service.loginByWechat(params), callback);
        } else {
            setSubscribeLoading(service.loginByWechat(params), callback, context);
        }
    }

    public void getUserInfo(Map<String, Object> params, Activity context,
                            RxCallback<UserBean> callback) {
        if (context == null) {
            setSubscribe(service.getUserInfo(params), callback);
        } else {
            setSubscribeLoading(service.getUserInfo(params), callback, context);
        }
    }

    public void verifyOneClickLogin(Map<String, Object> params, Activity context,
                                    RxCallback<UserBean> callback) {
        if (context == null) {
            setSubscribe(service.verifyOneClickLogin(params), callback);
        } else {
            setSubscribeLoading(service.verifyOneClickLogin(params), callback, context);
        }
    }

    public void getInterestLabels(String userId, Activity context,
                                  RxCallback<SelectLabelBean> callback) {
        if (context == null) {
            setSubscribe(service.getInterestLabels(userId), callback);
        } else {
            setSubscribeLoading(service.getInterestLabels(userId), callback, context);
        }
    }

    /**
     * Maps the arguments to the server's keys: userId is sent as appUserid and tagIds as ids.
     */
    public void saveUserTags(String userId, String tagNames, String tagIds, Activity context,
                             RxCallback<JsonObject> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("appUserid", userId);
        params.put("tagNames", tagNames);
        params.put("ids", tagIds);
        if (context == null) {
            setSubscribe(service.saveUserTags(params), callback);
        } else {
            setSubscribeLoading(service.saveUserTags(params), callback, context);
        }
    }

    /**
     * Wraps the single tagNames value in a map for the service.
     */
    public void getRecommendCircles(String tagNames, Activity context,
                                    RxCallback<SelectCircleBean> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("tagNames", tagNames);
        if (context == null) {
            setSubscribe(service.getRecommendCircles(params), callback);
        } else {
            setSubscribeLoading(service.getRecommendCircles(params), callback, context);
        }
    }

    /**
     * Passes userId and circleIds to the service as separate arguments, with no map.
     */
    public void joinCircles(String userId, String circleIds, Activity context,
                            RxCallback<JsonObject> callback) {
        if (context == null) {
            setSubscribe(service.joinCircles(userId, circleIds), callback);
        } else {
            setSubscribeLoading(service.joinCircles(userId, circleIds), callback, context);
        }
    }

    /**
     * Takes no activity, so this call never shows a loading view.
     */
    public void reportDeviceInfo(Map<String, Object> params, RxCallback<JSONObject> callback) {
        setSubscribe(service.reportDeviceInfo(params), callback);
    }

}
