/*
 * Reports the outcome of a social share started from the picture dialog. Each result shows a toast
 * built from strings read through the dialog's context. Success and failure are also passed to the
 * dialog's click callback when one is set: success reaches onSuccess, while cancel and generic
 * errors reach onFail.
 */
package com.zallalin.shop.views;

import com.zallalin.shop.R;
import com.brasanix.tools.log.Logger;
import com.brasanix.tools.util.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class GoodPicShareListener implements UMShareListener {
    final GoodPicDialog owner;

    GoodPicShareListener(GoodPicDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {}

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        ToastUtils.showToast(this.owner.context.getString(R.string.share_success));
        if (this.owner.clickCallback != null) {
            this.owner.clickCallback.onSuccess();
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        Logger.info(share_media.toString());
        Logger.info(throwable.getMessage());
        String msg = throwable.getMessage();
        // An error whose message contains the localized not-installed text on WeChat, WeChat
        // Moments, QQ or Weibo gets an app-specific toast and does not notify the callback; WeChat
        // and Moments share one message.
        if (share_media == SHARE_MEDIA.WEIXIN && msg.contains(this.owner.context.getString(R.string.not_installed))) {
            ToastUtils.showToast(this.owner.context.getString(R.string.no_wechat_installed));
        } else if (share_media == SHARE_MEDIA.QQ && msg.contains(this.owner.context.getString(R.string.not_installed))) {
            ToastUtils.showToast(this.owner.context.getString(R.string.no_qq_installed));
        } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE && msg.contains(this.owner.context.getString(R.string.not_installed))) {
            ToastUtils.showToast(this.owner.context.getString(R.string.no_wechat_installed));
        } else if (share_media == SHARE_MEDIA.SINA && msg.contains(this.owner.context.getString(R.string.not_installed))) {
            ToastUtils.showToast(this.owner.context.getString(R.string.no_wibo_installed));
        } else {
            // Any other error, including a missing app on any other platform, shows the generic
            // failure toast and reports onFail.
            ToastUtils.showToast(this.owner.context.getString(R.string.share_failure));
            if (this.owner.clickCallback != null) {
                this.owner.clickCallback.onFail();
            }
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        // Cancelling counts as a failure for the callback, after its own toast.
        ToastUtils.showToast(this.owner.context.getString(R.string.share_cancel));
        if (this.owner.clickCallback != null) {
            this.owner.clickCallback.onFail();
        }
    }
}
