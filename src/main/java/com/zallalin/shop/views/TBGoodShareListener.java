/*
 * Handles share callbacks from the social sharing SDK for a share dialog, logging platform events
 * and showing a toast for success, cancellation and failure. On failure it picks the message by
 * platform and by whether the error text contains the localized not-installed string. All string
 * lookups go through the dialog's context.
 */
package com.zallalin.shop.views;

import android.util.Log;

import com.zallalin.shop.R;
import com.brasanix.tools.log.Logger;
import com.brasanix.tools.util.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class TBGoodShareListener implements UMShareListener {
    final TBGoodShareDiaLog shareDialog;

    TBGoodShareListener(TBGoodShareDiaLog shareDiaLog) {
        this.shareDialog = shareDiaLog;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
        Log.d("plat", "platform" + platform);
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        Log.d("plat", "platform" + platform);
        // The dialog's context must still be available when the callback arrives, since the toast
        // text is read through it.
        ToastUtils.showToast(shareDialog.context.getString(R.string.share_success));
    }

    /**
     * Checks run in order: for WeChat, QQ, WeChat Moments and Weibo, an error message containing
     * the not-installed text gives that app's not-installed toast. Any other platform or message
     * gives the generic failure toast, so a QQ error without that text still shows the generic
     * one.
     */
    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        Logger.info(platform.toString());
        Logger.info(t.getMessage());
        String msg = t.getMessage();
        if (platform == SHARE_MEDIA.WEIXIN && msg.contains(shareDialog.context.getString(R.string.not_installed))) {
            ToastUtils.showToast(shareDialog.context.getString(R.string.no_wechat_installed));
        } else if (platform == SHARE_MEDIA.QQ && msg.contains(shareDialog.context.getString(R.string.not_installed))) {
            ToastUtils.showToast(shareDialog.context.getString(R.string.no_qq_installed));
        } else if (platform == SHARE_MEDIA.WEIXIN_CIRCLE && msg.contains(shareDialog.context.getString(R.string.not_installed))) {
            ToastUtils.showToast(shareDialog.context.getString(R.string.no_wechat_installed));
        } else if (platform == SHARE_MEDIA.SINA && msg.contains(shareDialog.context.getString(R.string.not_installed))) {
            ToastUtils.showToast(shareDialog.context.getString(R.string.no_wibo_installed));
        } else {
            ToastUtils.showToast(shareDialog.context.getString(R.string.share_failure));
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        ToastUtils.showToast(shareDialog.context.getString(R.string.share_cancel));
    }
}
