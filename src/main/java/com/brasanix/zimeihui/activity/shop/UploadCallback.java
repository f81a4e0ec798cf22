/*
 * Receives the outcome of the refund pictures' upload. On success, each result's url becomes a
 * {url} object in a JSON array stored as shippingImages; the loading dialog then closes and
 * submitRefund runs. On failure only the dialog closes, so the refund is not asked.
 */
package com.brasanix.zimeihui.activity.shop;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fensato.www.utils.common.upload.ImageUploader;
import com.fensato.www.utils.common.upload.UploadResult;

import java.util.List;

/** The refund's pictures uploaded: their addresses go with the refund, which is then asked. */
class UploadCallback implements ImageUploader.UploadListener {
    final ApplyRefundActivity activity;

    UploadCallback(ApplyRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<UploadResult> uploadTasks) {
        JSONArray images = new JSONArray();
        // The array follows the order of uploadTasks as the uploader returns them.
        for (UploadResult task : uploadTasks) {
            JSONObject item = new JSONObject();
            item.put("url", task.getUrl());
            images.add(item);
        }
        activity.shippingImages = images;
        // The dialog is dismissed with no null check here, so loadingDialog must be set before the
        // upload starts.
        activity.loadingDialog.dismiss();
        activity.submitRefund();
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onFailure() {
        activity.loadingDialog.dismiss();
    }
}
