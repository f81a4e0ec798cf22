/*
 * Continues the binding chain once the old WeChat authorization is deleted: on success it requests
 * the platform's user info and hands the reply to WXBindAuthListener. On error or cancel the chain
 * stops there and the loading dialog is cancelled.
 */
package com.brasanix.personal.activity;

import com.brasanix.personal.R;
import com.brasanix.tools.log.Logger;
import com.brasanix.tools.util.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class WXDeleteOauthListener implements UMAuthListener {
    final WXAuthorizationListActivity activity;
    final SHARE_MEDIA platform;

    WXDeleteOauthListener(WXAuthorizationListActivity activity, SHARE_MEDIA platform) {
        this.activity = activity;
        this.platform = platform;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        Logger.info("deleteOauth>>>>", "onStart");
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        // The loading dialog stays open here; WXBindAuthListener reaches the activity through this
        // listener and closes the dialog.
        UMShareAPI.get(this.activity.getApplicationContext()).getPlatformInfo(this.activity, this.platform, new WXBindAuthListener(this));
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        Logger.info("deleteOauth>>>>", "onError");
        // An error shows the no_wechat_installed message before the dialog is closed.
        ToastUtils.showToast(this.activity.getString(R.string.no_wechat_installed));
        this.activity.loadingDialog.cancel();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        Logger.info("deleteOauth>>>>", "onCancel");
        this.activity.loadingDialog.cancel();
    }
}
