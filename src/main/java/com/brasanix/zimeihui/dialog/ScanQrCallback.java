package com.brasanix.zimeihui.dialog;

import com.brasanix.zimeihui.api.CallbackBase;
import com.fensato.www.utils.config.ApiConfig;

/**
 * The same fallback as the other QR callbacks, built on CallbackBase: showQrCode always runs, with
 * either the short link or the original url.
 */
class ScanQrCallback extends CallbackBase<com.google.gson.r> {

    final ScanDialog owner;
    final String url;

    ScanQrCallback(ScanDialog owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void onSuccess(com.google.gson.r jsonObject) {
        if (jsonObject.b("shortUrl")) {
            owner.showQrCode(ApiConfig.baseUrl + jsonObject.a("shortUrl").d());
        } else {
            owner.showQrCode(url);
        }
    }

    @Override
    public boolean shouldShowError() {
        // No error UI; onError shows the fallback code.
        return false;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        owner.showQrCode(url);
    }
}
