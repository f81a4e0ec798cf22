/*
 * Routes the member-upgrade response to a payment SDK by channel code. WeChat codes ("4", "WX",
 * "1") parse the sign field as JSON payment parameters, and Alipay codes ("5", "ALI", "3") pass
 * the sign string as order info. Both first store the returned order id on PayManager. Channel "2"
 * starts no SDK and posts EventMessage(1); any other code, like a failed request, shows a failure
 * toast and posts EventMessage(5).
 */
package com.brasanix.pay.flow;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.fensato.www.eventbus.EventMessage;
import com.brasanix.mitao.network.net.RxCallback;
import com.brasanix.pay.bean.PayMemberData;
import com.brasanix.pay.bean.PayResultData;

import org.greenrobot.eventbus.EventBus;

class MemberPayCallback extends RxCallback<PayMemberData> {

    final PayManager manager;

    final String payChannel;

    MemberPayCallback(PayManager manager, String payChannel) {
        this.manager = manager;
        this.payChannel = payChannel;
    }

    @Override
    public void onSuccess(PayMemberData result) {
        if ("4".equals(payChannel) || "WX".equals(payChannel) || "1".equals(payChannel)) {// 微信支付
            // Set before payWeChat because sendWeChatPay appends orderId to the request's extData,
            // giving for example "member,A1".
            manager.orderId = result.getResult().getOrderId();
            PayResultData.result data = JSON.parseObject(result.getResult().getSign(), PayResultData.result.class);
            manager.payWeChat(data);
        } else if ("5".equals(payChannel) || "ALI".equals(payChannel) || "3".equals(payChannel)) {// 支付宝支付
            // PayResultHandler later reads this orderId when it posts the Alipay result event for
            // the member scene.
            manager.orderId = result.getResult().getOrderId();
            manager.payAlipay(result.getResult().getSign());
        } else if ("2".equals(payChannel)) {
            EventBus.getDefault().post(new EventMessage(1));
        } else {
            Toast.makeText(manager.context, "支付失败", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new EventMessage(5));
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        Toast.makeText(manager.context, "支付失败", Toast.LENGTH_SHORT).show();
        EventBus.getDefault().post(new EventMessage(5));
    }
}
