/*
 * Single entry point for the payment calls: pay entrance, entrance detail, member pay data and the
 * Alipay result. Each one builds a request from a shared Retrofit service and hands it to the
 * subscribe helpers it inherits. A null activity picks the plain subscribe path, and a non-null
 * one picks the variant that also takes the activity.
 */
package com.brasanix.pay.api;

import android.app.Activity;

import com.brasanix.pay.bean.AlipayResult;
import com.brasanix.pay.bean.PayEntranceData;
import com.brasanix.pay.bean.PayMemberData;
import com.zallalin.mitao.network.net.RetrofitClient;
import com.brasanix.mitao.network.net.RxCallback;
import com.zallalin.mitao.network.net.RxUtils;

import java.util.Map;

public class PayRepository extends RxUtils {
    /**
     * Volatile so the double-checked read in getInstance sees a fully built instance.
     */
    private static volatile PayRepository instance;
    /**
     * Written only inside the lock, before instance is published, so any caller holding the
     * instance also sees the service.
     */
    private static PayService service;

    private PayRepository() {
    }

    public static PayRepository getInstance() {
        if (instance == null) {
            // Locks on the RetrofitClient class rather than on this class. Creation of the service
            // and the repository happens at most once.
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    service = RetrofitClient.getInstance().createService(PayService.class);
                    instance = new PayRepository();
                }
            }
        }
        return instance;
    }


    //获取入口
    public void fetchPayEntrance(Map<String,Object> map,Activity activity,RxCallback<PayEntranceData> callback){
        // The activity is optional; without one the call still runs, just through setSubscribe.
        if (activity == null) {
            setSubscribe(service.payEntrance(map), callback);
            return;
        }
        setSubscribeLoading(service.payEntrance(map), callback, activity);
    }

    public void fetchPayEntranceDetail(Map<String,Object> map,Activity activity,RxCallback<PayEntranceData> callback){
        if (activity == null) {
            setSubscribe(service.payEntranceDetail(map), callback);
            return;
        }
        setSubscribeLoading(service.payEntranceDetail(map), callback, activity);
    }

    //获取会员支付数据
    public void fetchMemberPayData(Map<String,Object> map, Activity activity, RxCallback<PayMemberData> callback) {
        if (activity == null) {
            setSubscribe(service.memberPayData(map), callback);
            return;
        }
        setSubscribeLoading(service.memberPayData(map), callback, activity);
    }

    //获取支付宝结果
    public void fetchAlipayResult(Activity activity, RxCallback<AlipayResult> callback) {
        // Takes no request map; the service call carries no parameters.
        if (activity == null) {
            setSubscribe(service.alipayResult(), callback);
            return;
        }
        setSubscribeLoading(service.alipayResult(), callback, activity);
    }
}
