/*
 * Shows toasts for the outcome of a share started from the goods share dialog, reading strings
 * through the dialog's context. It only logs and shows toasts, and reports nothing back to the
 * dialog. Start and result are also logged under the plat tag.
 */
package com.zallalin.shop.views;

import android.util.Log;

import com.zallalin.shop.R;
import com.brasanix.tools.log.Logger;
import com.brasanix.tools.util.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class GoodShareListener implements UMShareListener {
    final GoodShareDiaLog owner;

    GoodShareListener(GoodShareDiaLog owner) {
        this.owner = owner;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        Log.d("plat", "platform" + share_media);
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        Log.d("plat", "platform" + share_media);
        ToastUtils.showToast(this.owner.context.getString(R.string.share_success));
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        Logger.info(share_media.toString());
        Logger.info(throwable.getMessage());
        String msg = throwable.getMessage();
        // The not-installed check matches the localized text inside the error message, so a
        // platform error without that text falls through to the generic failure toast; WeChat and
        // WeChat Moments map to the same message.
        if (share_media == SHARE_MEDIA.WEIXIN && msg.contains(this.owner.context.getString(R.string.not_installed))) {
            ToastUtils.showToast(this.owner.context.getString(R.string.no_wechat_installed));
        } else if (share_media == SHARE_MEDIA.QQ && msg.contains(this.owner.context.getString(R.string.not_installed))) {
            ToastUtils.showToast(this.owner.context.getString(R.string.no_qq_installed));
        } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE && msg.contains(this.owner.context.getString(R.string.not_installed))) {
            ToastUtils.showToast(this.owner.context.getString(R.string.no_wechat_installed));
        } else if (share_media == SHARE_MEDIA.SINA && msg.contains(this.owner.context.getString(R.string.not_installed))) {
            ToastUtils.showToast(this.owner.context.getString(R.string.no_wibo_installed));
        } else {
            ToastUtils.showToast(this.owner.context.getString(R.string.share_failure));
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        ToastUtils.showToast(this.owner.context.getString(R.string.share_cancel));
    }
}
