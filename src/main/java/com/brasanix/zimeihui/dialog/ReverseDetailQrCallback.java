package com.brasanix.zimeihui.dialog;

import com.brasanix.mitao.network.net.RxCallback;
import com.fensato.www.utils.config.ApiConfig;

/**
 * Every path ends in showQrCode, whether the answer has a shortUrl, fails or errors, so a code is always
 * shown.
 */
class ReverseDetailQrCallback extends RxCallback<com.google.gson.JsonObject> {

    final ReverseDateilsDialog owner;
    final String url;

    ReverseDetailQrCallback(ReverseDateilsDialog owner, String url) {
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
        // Errors are kept quiet; onError falls back to the original url.
        return false;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        owner.showQrCode(url);
    }
}
