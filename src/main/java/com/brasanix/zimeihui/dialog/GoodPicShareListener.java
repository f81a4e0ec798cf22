/*
 * Receives the result of a Umeng share started from GoodPicRecommendedDialog, shows a toast and
 * forwards the outcome to the dialog's shareStatusListener if one is set. A result calls
 * onSuccess. An error from WeChat, QQ, WeChat moments or Sina whose message contains the
 * not_installed text shows an app-not-installed toast and calls neither onSuccess nor onFail. Any
 * other error, and any cancel, shows its own toast and calls onFail.
 */
package com.brasanix.zimeihui.dialog;

import com.brasanix.camrea.R;
import com.brasanix.tools.log.Logger;
import com.brasanix.tools.util.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class GoodPicShareListener implements UMShareListener {

    /**
     * context and shareStatusListener are read from this dialog on every callback, so they must be
     * set before the share starts.
     */
    final GoodPicRecommendedDialog dialog;

    GoodPicShareListener(GoodPicRecommendedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        ToastUtils.showToast(dialog.context.getString(R.string.share_success));
        if (dialog.shareStatusListener != null) dialog.shareStatusListener.onSuccess();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // The message is used without a null check: for the four listed platforms, contains is
        // called on it directly.
        Logger.info(share_media.toString());
        Logger.info(throwable.getMessage());
        String errorMsg = throwable.getMessage();
        // The not-installed case is detected by searching the error message for a localized string
        // resource, so it depends on the SDK's message containing that text.
        if (share_media == SHARE_MEDIA.WEIXIN && errorMsg.contains(dialog.context.getString(R.string.not_installed))) {
            //说明是微信没有安装
            ToastUtils.showToast(dialog.context.getString(R.string.no_wechat_installed));
        } else if (share_media == SHARE_MEDIA.QQ && errorMsg.contains(dialog.context.getString(R.string.not_installed))) {
            //说明是QQ没有安装
            ToastUtils.showToast(dialog.context.getString(R.string.no_qq_installed));
        } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE && errorMsg.contains(dialog.context.getString(R.string.not_installed))) {
            //说明是微信没有安装
            ToastUtils.showToast(dialog.context.getString(R.string.no_wechat_installed));
        } else if (share_media == SHARE_MEDIA.SINA && errorMsg.contains(dialog.context.getString(R.string.not_installed))) {
            //说明是微博没有安装
            ToastUtils.showToast(dialog.context.getString(R.string.no_wibo_installed));
        } else {
            // Reached for every other platform, and for any of the four platforms when the message
            // lacks the not-installed text.
            ToastUtils.showToast(dialog.context.getString(R.string.share_failure));
            if (dialog.shareStatusListener != null) dialog.shareStatusListener.onFail();

        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        // A cancelled share is reported to the listener as onFail, just like a failed one.
        ToastUtils.showToast(dialog.context.getString(R.string.share_cancel));
        if (dialog.shareStatusListener != null) dialog.shareStatusListener.onFail();

    }
}
