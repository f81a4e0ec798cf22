/*
 * Routes the order payment-entrance response by channel code. WeChat codes parse the result string
 * as JSON payment parameters for payWeChat, and Alipay codes hand the same string to payAlipay as
 * order info. Unlike the member flow it leaves PayManager.orderId as it was, so WeChat extData
 * carries any id stored earlier. Channel "2" posts EventMessage(1) without any SDK; unknown codes
 * and request errors show a failure toast and post EventMessage(5).
 */
package com.brasanix.pay.flow;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.fensato.www.eventbus.EventMessage;
import com.brasanix.mitao.network.net.RxCallback;
import com.brasanix.pay.bean.PayEntranceData;
import com.brasanix.pay.bean.PayResultData;

import org.greenrobot.eventbus.EventBus;

class OrderPayCallback extends RxCallback<PayEntranceData> {

    final PayManager manager;

    final String payChannel;

    OrderPayCallback(PayManager manager, String payChannel) {
        this.manager = manager;
        this.payChannel = payChannel;
    }

    @Override
    public void onSuccess(PayEntranceData result) {
        if ("4".equals(payChannel) || "WX".equals(payChannel) || "1".equals(payChannel)) { // 微信支付
            PayResultData.result data = JSON.parseObject(result.getResult(), PayResultData.result.class);
            manager.payWeChat(data);
        } else if ("5".equals(payChannel) || "ALI".equals(payChannel) || "3".equals(payChannel)) { // 支付宝支付
            manager.payAlipay(result.getResult());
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
