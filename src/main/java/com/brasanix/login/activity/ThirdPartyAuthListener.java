/*
 * Receives third-party authorization events for the phone login screen. The complete, error and
 * cancel events each cancel the activity's loading dialog, while onStart does nothing. Completion
 * passes the returned key-value map to loginWithWechatInfo. Errors are logged and turned into a
 * toast chosen by platform.
 */
package com.brasanix.login.activity;

import com.brasanix.login.R;
import com.brasanix.tools.log.Logger;
import com.brasanix.tools.util.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class ThirdPartyAuthListener implements UMAuthListener {

    final PhoneLoginActivity activity;

    ThirdPartyAuthListener(PhoneLoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        activity.loadingDialog.cancel();
        activity.loginWithWechatInfo(map);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        activity.loadingDialog.cancel();
        Logger.info(share_media.toString());
        Logger.info(throwable.getMessage());
        // The error message is matched against the localized not_installed string to tell a
        // missing client apart from other failures. WEIXIN and WEIXIN_CIRCLE share one toast, QQ
        // and SINA each have their own, and every other case shows the generic failure toast.
        String er = throwable.getMessage();
        if (share_media == SHARE_MEDIA.WEIXIN && er.contains(activity.getString(R.string.not_installed))) {
            ToastUtils.showToast(activity.getString(R.string.no_wechat_installed));
        } else if (share_media == SHARE_MEDIA.QQ && er.contains(activity.getString(R.string.not_installed))) {
            ToastUtils.showToast(activity.getString(R.string.no_qq_installed));
        } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE && er.contains(activity.getString(R.string.not_installed))) {
            ToastUtils.showToast(activity.getString(R.string.no_wechat_installed));
        } else if (share_media == SHARE_MEDIA.SINA && er.contains(activity.getString(R.string.not_installed))) {
            ToastUtils.showToast(activity.getString(R.string.no_wibo_installed));
        } else {
            ToastUtils.showToast("登录失败");
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        // Cancelling only closes the dialog and shows no toast.
        activity.loadingDialog.cancel();

    }

}
