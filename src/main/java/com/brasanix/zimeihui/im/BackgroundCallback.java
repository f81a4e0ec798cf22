package com.brasanix.zimeihui.im;

import android.util.Log;

import com.tencent.imsdk.TIMCallBack;

/**
 * Result of the background switch of the messaging SDK, which is only logged.
 */
class BackgroundCallback implements TIMCallBack {
    final ImLifecycleManager manager;

    BackgroundCallback(ImLifecycleManager manager) {
        this.manager = manager;
    }

    @Override
    public void onError(int code, String desc) {
        Log.i("DaLongIM", "doBackground error " + code + " " + desc);
    }

    @Override
    public void onSuccess() {
        Log.i("DaLongIM", "doBackground success");
    }
}
