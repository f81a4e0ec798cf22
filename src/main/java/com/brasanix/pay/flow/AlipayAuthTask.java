/*
 * Runs the Alipay SDK authorization for one auth string on the worker thread that
 * PayManager.authAlipay starts. It then posts the SDK's result map to the manager's handler as
 * message 2.
 */
package com.brasanix.pay.flow;

import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.AuthTask;
import com.brasanix.tools.log.Logger;

import java.util.Map;

class AlipayAuthTask implements Runnable {

    final PayManager manager;

    final String authInfo;

    AlipayAuthTask(PayManager manager, String authInfo) {
        this.manager = manager;
        this.authInfo = authInfo;
    }

    @Override
    public void run() {
        Logger.info("orderInfo===" + authInfo);
        AuthTask authTask = new AuthTask(PayManager.currentActivity);
        // authV2 blocks until the SDK returns, which is why this runs on its own thread rather
        // than the handler's.
        Map<String, String> result = authTask.authV2(authInfo, false);
        Log.i("msp", result.toString());

        Message msg = new Message();
        msg.what = 2;
        msg.obj = result;
        manager.handler.sendMessage(msg);
    }
}
