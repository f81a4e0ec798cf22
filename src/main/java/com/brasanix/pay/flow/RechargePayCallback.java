/*
 * Routes the recharge payment-detail response by channel code in the same way as the order flow.
 * WeChat codes parse the result string as JSON for payWeChat, and Alipay codes pass it to
 * payAlipay as order info. The "recharge" scene set by PayManager.recharge only matters later,
 * when PayResultHandler picks events for an Alipay result. Channel "2", unknown codes and request
 * errors post the same events as the order flow: 1, or a failure toast with 5.
 */
package com.brasanix.pay.flow;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.fensato.www.eventbus.EventMessage;
import com.brasanix.mitao.network.net.RxCallback;
import com.brasanix.pay.bean.PayEntranceData;
import com.brasanix.pay.bean.PayResultData;

import org.greenrobot.eventbus.EventBus;

class RechargePayCallback extends RxCallback<PayEntranceData> {

    final PayManager manager;

    final String payChannel;

    RechargePayCallback(PayManager manager, String payChannel) {
        this.manager = manager;
        this.payChannel = payChannel;
    }

    @Override
    public void onSuccess(PayEntranceData result) {
        if ("4".equals(payChannel) || "WX".equals(payChannel) || "1".equals(payChannel)) {// 微信支付
            PayResultData.result data = JSON.parseObject(result.getResult(), PayResultData.result.class);
            manager.payWeChat(data);
        } else if ("5".equals(payChannel) || "ALI".equals(payChannel) || "3".equals(payChannel)) {// 支付宝支付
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
