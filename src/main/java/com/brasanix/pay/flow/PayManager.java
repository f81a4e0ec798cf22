/*
 * Singleton that starts payments and Alipay authorization and holds the state their asynchronous
 * steps share. Each public pay entry sets payScene, asks PayRepository for server-signed
 * parameters and passes a callback that calls payWeChat or payAlipay on success. WeChat requests
 * go straight to the SDK with scene and orderId in extData. Alipay work runs on a new thread and
 * returns through the handler, which reads the same fields to choose its events. Repository calls
 * and Alipay tasks use the static currentActivity, so bindActivity comes first.
 */
package com.brasanix.pay.flow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.brasanix.pay.api.PayRepository;
import com.brasanix.pay.bean.PayResultData;
import com.brasanix.tools.log.Logger;
import com.brasanix.tools.util.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class PayManager {

    private static PayManager instance;

    private IWXAPI wxApi;

    Context context;

    /**
     * Static so the Alipay tasks can read it; finishActivity clears it when given this same
     * activity.
     */
    static Activity currentActivity;

    String payScene = "order";

    /**
     * Empty until a member payment stores the server's id; payOrder and recharge take an orderId
     * parameter but never write this field.
     */
    String orderId = "";

    /**
     * Built with no Looper argument, so it binds to the thread that constructs the singleton, and
     * results sent from the Alipay worker threads are handled there.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new PayResultHandler(this);

    private PayManager(Context mContext) {
        this.context = mContext;
        this.wxApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", false);
        this.wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    public static PayManager getInstance(Context mContext) {
        // The first caller's context is kept; later calls return the same instance and ignore
        // their argument.
        if (instance == null) {
            synchronized (PayManager.class) {
                if (instance == null) {
                    instance = new PayManager(mContext);
                }
            }
        }
        return instance;
    }

    public PayManager bindActivity(Activity activity) {
        currentActivity = activity;

        return instance;
    }

    public static void finishActivity(Activity activity) {
        if (currentActivity != null && currentActivity == activity) {
            currentActivity.finish();
            currentActivity = null;
        }
    }

    /**
     * 订单支付
     */
    public void payOrder(String orderId, String planCode, String payChannel) {
        payScene = "order";
        Map<String, Object> param = new HashMap<>();
        param.put("orderId", orderId);
        param.put("channel", "app");
        param.put("payPlanCode", planCode);
        param.put("ptType", "health");

        PayRepository.getInstance().fetchPayEntrance(param, currentActivity, new OrderPayCallback(this, payChannel));
    }

    /**
     * 去微信支付
     */
    void payWeChat(PayResultData.result data) {
        // Below this supported-API threshold nothing is sent, a toast is shown and no result event
        // is posted.
        if (wxApi.getWXAppSupportAPI() >= 570425345) {
            sendWeChatPay(data);
        } else {
            ToastUtils.showToast("您没有安装微信");
        }
    }

    /**
     * 唤起微信
     */
    private void sendWeChatPay(PayResultData.result data) {
        Logger.debug(data.getSign());
        Logger.debug(data.getPartnerid());
        Logger.info("调起微信");
        PayReq req = new PayReq();
        req.appId = data.getAppid();
        req.nonceStr = data.getNoncestr();
        req.partnerId = data.getPartnerid();
        req.packageValue = data.getPackage_str();
        req.prepayId = data.getPrepayid();
        req.timeStamp = data.getTimestamp();
        req.sign = data.getSign();
        // Example: scene "member" with orderId "A1" gives extData "member,A1"; with an empty
        // orderId it is just "member".
        if (TextUtils.isEmpty(orderId)) {
            req.extData = payScene;
        } else {
            req.extData = payScene + "," + orderId;
        }
        wxApi.sendReq(req);
    }

    /**
     * 去支付宝支付
     */
    void payAlipay(String orderInfo) {

        Runnable payRunnable = new AlipayPayTask(this, orderInfo);

        // payV2 blocks, so each call gets a fresh thread; the result returns through handler as
        // message 1.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 充值
     */
    public void recharge(String orderId, String planCode, String payChannel) {
        payScene = "recharge";
        Map<String, Object> param = new HashMap<>();
        param.put("orderId", orderId);
        param.put("channel", "app");
        param.put("payPlanCode", planCode);
        param.put("ptType", "health");

        PayRepository.getInstance().fetchPayEntranceDetail(param, currentActivity, new RechargePayCallback(this, payChannel));
    }

    /**
     * 升级会员
     */
    public void payMember(String amount, String nextLevel, String payChannel) {
        // This scene is neither "order" nor "recharge", so PayResultHandler's last branch attaches
        // orderId to the events it posts.
        payScene = "member";
        Map<String, Object> param = new HashMap<>();
        param.put("amount", amount);
        param.put("channel", "app");
        param.put("payChannel", payChannel);
        param.put("nextLevel", nextLevel);
        param.put("ptType", "health");
        PayRepository.getInstance().fetchMemberPayData(param, currentActivity, new MemberPayCallback(this, payChannel));
    }

    /**
     * 支付宝授权
     */
    public void authAlipay(String authInfo) {

        Runnable payRunnable = new AlipayAuthTask(this, authInfo);

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 获取授权信息，成功后发起支付宝授权
     */
    public void requestAuthInfo() {
        PayRepository.getInstance().fetchAlipayResult(currentActivity, new AlipayAuthCallback(this));
    }
}
