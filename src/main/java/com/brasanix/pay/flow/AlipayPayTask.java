/*
 * Runs the Alipay SDK payment for one signed order string on the worker thread that
 * PayManager.payAlipay starts. It then hands the SDK's result map to the manager's handler.
 */
package com.brasanix.pay.flow;

import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.brasanix.tools.log.Logger;

import java.util.Map;

class AlipayPayTask implements Runnable {

    final PayManager manager;

    final String orderInfo;

    AlipayPayTask(PayManager manager, String orderInfo) {
        this.manager = manager;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        Logger.info("orderInfo===" + orderInfo);
        PayTask alipay = new PayTask(PayManager.currentActivity);
        Map<String, String> result = alipay.payV2(orderInfo, false);
        Log.i("msp", result.toString());

        Message msg = new Message();
        // what = 1 selects the payment branch in PayResultHandler; the authorization task uses 2,
        // so the two codes must stay distinct.
        msg.what = 1;
        msg.obj = result;
        manager.handler.sendMessage(msg);
    }
}
