/*
 * Takes the IM SDK's result for the foreground call: a failure starts a fresh login through the
 * listener helper, and a success is only logged.
 */
package com.brasanix.zimeihui.im;

import android.util.Log;

import com.android.live.linstener.ModelLinsenterHelper;
import com.tencent.imsdk.TIMCallBack;

class ForegroundCallback implements TIMCallBack{
    @Override
    public void onError(int code, String desc) {
        ModelLinsenterHelper.Companion.getInstener().login();
    }

    @Override
    public void onSuccess() {
        Log.i("DaLongIM","doForeground success");
    }
}
