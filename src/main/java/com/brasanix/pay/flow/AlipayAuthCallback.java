/*
 * Receives the auth-info response from PayManager.requestAuthInfo and passes its auth string to
 * authAlipay, which runs the Alipay authorization on its own thread; a failed request only shows a
 * failure toast.
 */
package com.brasanix.pay.flow;

import android.widget.Toast;

import com.brasanix.mitao.network.net.RxCallback;
import com.brasanix.pay.bean.AlipayResult;

class AlipayAuthCallback extends RxCallback<AlipayResult> {

    final PayManager manager;

    AlipayAuthCallback(PayManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(AlipayResult result) {
        manager.authAlipay(result.getResult().getAuthInfo());
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        Toast.makeText(manager.context, "授权失败", Toast.LENGTH_SHORT).show();
    }
}
