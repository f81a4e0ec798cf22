/*
 * Receives the QR image upload result: result 0 stores the returned URL on WeChatActivity and
 * starts saveCardUrl, any other value shows a retry toast; progress reports are ignored.
 */
package com.brasanix.personal.activity;

import com.fensato.www.callback.UploadCallback;
import com.brasanix.personal.R;
import com.brasanix.tools.util.ToastUtils;
import com.zallalin.mitao.network.net.dialog.CustomProgressDialog;

class WeChatUploadListener implements UploadCallback {

    final WeChatActivity wechatActivity;
    final CustomProgressDialog progressDialog;

    WeChatUploadListener(WeChatActivity wechatActivity, CustomProgressDialog progressDialog) {
        this.wechatActivity = wechatActivity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onProgress(long progress, long total) {
    }

    @Override
    public void onUploadResult(int result, String url) {
        if (result == 0) {
            wechatActivity.cardUrl = url;
            wechatActivity.saveCardUrl(wechatActivity.cardUrl);
        } else {
            ToastUtils.showToastIfEnabled(wechatActivity.getString(R.string.modify_failues_retry));
        }
        // The progress dialog created in updateImg is dismissed on both branches, before the save
        // request has answered.
        progressDialog.dismiss();
    }

}
