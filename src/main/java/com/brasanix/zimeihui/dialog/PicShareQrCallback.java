/*
 * Handles a short-link request by drawing a QR code into PicShareDialog's codeImage. On success
 * with a shortUrl field the short link is encoded. When that field is missing, or the request
 * errors, the original url given to the constructor is encoded instead, so every path that reaches
 * onSuccess or onError sets a code image.
 */
package com.brasanix.zimeihui.dialog;

import com.brasanix.mitao.network.net.RxCallback;
import com.brasanix.tools.util.DensityUtils;
import com.fensato.www.utils.poster.BitmapUtil;
import com.fensato.www.utils.config.ApiConfig;

class PicShareQrCallback extends RxCallback<com.google.gson.JsonObject> {

    final PicShareDialog owner;
    final String url;

    PicShareQrCallback(PicShareDialog owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void onSuccess(com.google.gson.JsonObject jsonObject) {
        if (jsonObject.has("shortUrl")) {
            int networkQrCodeSize = DensityUtils.dpToPixelSize(owner.context, 60f);
            // When the answer has a shortUrl, the short link is prefixed with ApiConfig.baseUrl;
            // otherwise the original url is encoded. The image is 60dp square either way.
            owner.codeImage.setImageBitmap(BitmapUtil.createQrCode(ApiConfig.baseUrl + jsonObject.get("shortUrl").getAsString(), networkQrCodeSize, networkQrCodeSize));
        } else {
            // No shortUrl in the answer, so the original url is encoded at the same 60dp size.
            int qrCodeSize = DensityUtils.dpToPixelSize(owner.context, 60f);
            owner.codeImage.setImageBitmap(BitmapUtil.createQrCode(url, qrCodeSize, qrCodeSize));
        }
    }

    @Override
    public boolean shouldShowError() {
        return false;
    }

    @Override
    public void onError(Throwable e) {
        // The base handling runs first; afterwards the original url is encoded so a code image is
        // still set.
        super.onError(e);
        int qrCodeSize = DensityUtils.dpToPixelSize(owner.context, 60f);
        owner.codeImage.setImageBitmap(BitmapUtil.createQrCode(url, qrCodeSize, qrCodeSize));
    }
}
