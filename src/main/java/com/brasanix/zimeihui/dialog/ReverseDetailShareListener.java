/*
 * Receives the result of a Umeng share started from ReverseDateilsDialog, shows a toast and
 * forwards the outcome to the owner's shareStatusListener if one is set. A result calls onSuccess.
 * An error from WeChat, QQ, WeChat moments or Sina whose message contains the not_installed string
 * resource shows an app-not-installed toast and calls neither listener method. Every other error,
 * and every cancel, shows a toast and calls onFail.
 */
package com.brasanix.zimeihui.dialog;

import com.brasanix.camrea.R;
import com.brasanix.tools.log.Logger;
import com.brasanix.tools.util.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ReverseDetailShareListener implements UMShareListener {

    /**
     * owner.context and owner.shareStatusListener are read at callback time, so they must be set
     * before the share begins.
     */
    final ReverseDateilsDialog owner;

    ReverseDetailShareListener(ReverseDateilsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        ToastUtils.showToast(owner.context.getString(R.string.share_success));
        if (owner.shareStatusListener != null) owner.shareStatusListener.onSuccess();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        Logger.info(share_media.toString());
        Logger.info(throwable.getMessage());
        // The message goes into contains without a null check whenever the platform is one of the
        // four below.
        String errorMsg = throwable.getMessage();
        if (share_media == SHARE_MEDIA.WEIXIN && errorMsg.contains(owner.context.getString(R.string.not_installed))) {
            //说明是微信没有安装
            ToastUtils.showToast(owner.context.getString(R.string.no_wechat_installed));
        } else if (share_media == SHARE_MEDIA.QQ && errorMsg.contains(owner.context.getString(R.string.not_installed))) {
            //说明是QQ没有安装
            ToastUtils.showToast(owner.context.getString(R.string.no_qq_installed));
        } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE && errorMsg.contains(owner.context.getString(R.string.not_installed))) {
            //说明是微信没有安装
            ToastUtils.showToast(owner.context.getString(R.string.no_wechat_installed));
        } else if (share_media == SHARE_MEDIA.SINA && errorMsg.contains(owner.context.getString(R.string.not_installed))) {
            //说明是微博没有安装
            ToastUtils.showToast(owner.context.getString(R.string.no_wibo_installed));
        } else {
            // The catch-all: other platforms, or a listed platform whose message lacks the
            // not-installed text.
            ToastUtils.showToast(owner.context.getString(R.string.share_failure));
            if (owner.shareStatusListener != null) owner.shareStatusListener.onFail();

        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        // Cancelling counts as a failure for the status listener.
        ToastUtils.showToast(owner.context.getString(R.string.share_cancel));
        if (owner.shareStatusListener != null) owner.shareStatusListener.onFail();

    }
}
