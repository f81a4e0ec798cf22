/*
 * Turns the Alipay SDK result maps sent by the worker-thread tasks into toasts and EventBus events
 * on the handler's thread. Message 1 carries a payment result: status 9000 counts as success, 6001
 * as cancellation and anything else as failure, and PayManager.payScene picks the event code.
 * Message 2 carries an authorization result: success posts the auth code in an AliLoginMessage,
 * while cancellation and failure only show a toast. Other message codes are ignored.
 */
package com.brasanix.pay.flow;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.fensato.www.eventbus.AliLoginMessage;
import com.fensato.www.eventbus.EventMessage;
import com.brasanix.pay.bean.AliPayResultData;
import com.brasanix.pay.bean.PayResult;
import com.brasanix.tools.log.Logger;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

class PayResultHandler extends Handler {

    final PayManager manager;

    PayResultHandler(PayManager manager) {
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // 支付宝支付的结果
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                Logger.info("resultStatus===" + resultStatus+"\nresultInfo==="+resultInfo);
                // 判断resultStatus 为9000则代表支付成功
                if (resultStatus.equals("9000")) {
                    //支付成功
                    Toast.makeText(manager.context, "支付成功", Toast.LENGTH_SHORT).show();
                    // Events by scene: "order" posts 1 on success, "recharge" posts 9, and any
                    // other scene posts 9 with manager.orderId; a member payment with orderId "A1"
                    // posts EventMessage(9, "A1").
                    if ("order".equals(manager.payScene)) {
                        EventBus.getDefault().post(new EventMessage(1));
                    } else if ("recharge".equals(manager.payScene)) {
                        EventBus.getDefault().post(new EventMessage(9));
                    } else {
                        EventBus.getDefault().post(new EventMessage(9, manager.orderId));
                    }
                } else if (resultStatus.equals("6001")) {
                    //中途取消支付
                    Toast.makeText(manager.context, "支付取消", Toast.LENGTH_SHORT).show();
                    // Cancellation posts the same events as the failure branch below (5, 10, or 10
                    // with orderId); only the toast text differs.
                    if ("order".equals(manager.payScene)) {
                        EventBus.getDefault().post(new EventMessage(5));
                    } else if ("recharge".equals(manager.payScene)) {
                        EventBus.getDefault().post(new EventMessage(10));
                    } else {
                        EventBus.getDefault().post(new EventMessage(10, manager.orderId));
                    }
                } else {
                    //支付失败
                    Toast.makeText(manager.context, "支付失败", Toast.LENGTH_SHORT).show();
                    if ("order".equals(manager.payScene)) {
                        EventBus.getDefault().post(new EventMessage(5));
                    } else if ("recharge".equals(manager.payScene)) {
                        EventBus.getDefault().post(new EventMessage(10));
                    } else {
                        EventBus.getDefault().post(new EventMessage(10, manager.orderId));
                    }

                }

                break;
            case 2: {
                // 支付宝授权的结果
                AliPayResultData authResult = new AliPayResultData((Map<String, String>) msg.obj);
                Logger.debug(msg.obj.toString());
                Logger.debug(authResult.toString());
                // 结果码
                String resultCode = authResult.getResultStatus();
                // resultStatus 为“9000”则代表授权成功
                if (TextUtils.equals(resultCode, "9000")) {
                    // 授权成功，发送授权码
                    EventBus.getDefault().post(new AliLoginMessage(authResult.getAuth_code(), 1));
                } else {
                    // 授权取消或失败
                    if (TextUtils.equals(authResult.getResultStatus(), "6001")){
                        Toast.makeText(manager.context, "授权取消", Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(manager.context, "授权失败", Toast.LENGTH_SHORT).show();
                    }
                }

            }

            break;

        }
    }

}
