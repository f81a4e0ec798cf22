/*
 * Requests a short link for a ShareDialog poster. If the answer has a shortUrl, the full link is
 * written into params as codeUrl. In onComplete it generates the poster from params, and
 * ShareBitmapCallback receives the resulting bitmap.
 */
package com.brasanix.zimeihui.dialog;

import android.app.Activity;

import com.brasanix.mitao.network.net.RxCallback;
import com.fensato.www.utils.poster.PosterGenerator;
import com.fensato.www.utils.config.ApiConfig;

import java.util.Map;

class ShareUrlCallback extends RxCallback<com.google.gson.JsonObject> {

    final ShareDialog owner;
    final Map params;

    ShareUrlCallback(ShareDialog owner, Map params) {
        this.owner = owner;
        this.params = params;
    }

    @Override
    public void onSuccess(com.google.gson.JsonObject jsonObject) {
        // codeUrl is written only when the answer has a shortUrl; otherwise params keep whatever the
        // caller put there.
        if (jsonObject.has("shortUrl")) {
            params.put("codeUrl", ApiConfig.baseUrl + jsonObject.get("shortUrl").getAsString());
        }

    }

    @Override
    public boolean shouldShowError() {
        // Always false; an error without a short link just leaves params as the caller built them.
        return false;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        // Runs in onComplete so the poster uses params after any codeUrl update from onSuccess.
        // The owner's context must be an Activity for this cast to succeed.
        PosterGenerator.create().generate((Activity) owner.context, params, new ShareBitmapCallback(this), true);
    }
}
