/*
 * Passes a URL to ScanDialog.showQrCode: the base URL plus the shortUrl field when the answer has
 * one, otherwise the original url. The original url is also used on error, and shouldShowError
 * returns false.
 */
package com.brasanix.zimeihui.dialog;

import com.brasanix.zimeihui.api.CallbackBase;
import com.fensato.www.utils.config.ApiConfig;

class ScanQrCallback extends CallbackBase<com.google.gson.JsonObject> {

    final ScanDialog owner;
    final String url;

    ScanQrCallback(ScanDialog owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void onSuccess(com.google.gson.JsonObject jsonObject) {
        if (jsonObject.has("shortUrl")) {
            owner.showQrCode(ApiConfig.baseUrl + jsonObject.get("shortUrl").getAsString());
        } else {
            owner.showQrCode(url);
        }
    }

    @Override
    public boolean shouldShowError() {
        return false;
    }

    @Override
    public void onError(Throwable e) {
        // The original url is shown after the base error handling, so the dialog still gets a code
        // when the request fails.
        super.onError(e);
        owner.showQrCode(url);
    }
}
