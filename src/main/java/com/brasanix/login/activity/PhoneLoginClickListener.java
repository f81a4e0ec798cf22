/*
 * Dispatches clicks on the phone login screen by the inherited id field, which is read only after
 * super.onClick(v). The agreement and privacy links both open the /app/url route through ARouter
 * with a url extra. The get-code button opens captcha type 1, and the close icon finishes the
 * activity. Both login paths, by code and by WEIXIN authorization, clear stored user data and IM
 * state before starting, so the new attempt begins with no stored session.
 */
package com.brasanix.login.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.live.linstener.ModelLinsenterHelper;
import com.fensato.www.custom.JGDialogToast;
import com.brasanix.login.R;
import com.brasanix.login.api.ApiUrls;
import com.brasanix.tools.SafeClickListener;
import com.brasanix.tools.prefs.AppPrefs;

class PhoneLoginClickListener extends SafeClickListener {

    final PhoneLoginActivity activity;

    PhoneLoginClickListener(PhoneLoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (id == R.id.login_agreement_layout) {
            String url = ApiUrls.agreementUrl;
            ARouter.getInstance().build("/app/url").withString("url", url).navigation();
        } else if (id == R.id.login_tv_login) {
            AppPrefs.clearUserData();
            ModelLinsenterHelper.Companion.getInstener().clearIM();
            activity.loginWithCode();
        } else if (id == R.id.login_tv_get_code) {
            activity.showCaptcha(1);
        } else if (id == R.id.login_voice_code) {
            // An invalid phone number aborts silently. Otherwise a confirm dialog follows, and its
            // positive button asks for captcha type 0 through VoiceCodeConfirmListener.
            if (!activity.validatePhone()) {
                return;
            }
            new JGDialogToast.Builder(activity)
                    .setMessage("确认接听语音验证号码?")
                    .setPositiveButton("确定", new VoiceCodeConfirmListener(this))
                    .setNegativeButton("取消", new VoiceCodeCancelListener(this))
                    .create().show();
        } else if (id == R.id.wx_login) { //weixin登陆
            AppPrefs.clearUserData();
            ModelLinsenterHelper.Companion.getInstener().clearIM();
            activity.wechatLogin();
        } else if (id == R.id.privacy) {
            String url = ApiUrls.privacyUrl;
            ARouter.getInstance().build("/app/url").withString("url", url).navigation();
        } else if (id == R.id.iv_close) {
            activity.finish();

        }
    }
}
