/*
 * Dispatches clicks on the bind-phone screen by the inherited id field, which is read only after
 * super.onClick(v) has run. The agreement row opens ApiUrls.agreementUrl through ActivityNavigator
 * with a url extra. The login button clears stored user data and IM state before loginWithCode, so
 * the attempt starts without a stored session. The get-code button opens captcha type 1, and the
 * close icon finishes the activity.
 */
package com.brasanix.login.activity;

import android.os.Bundle;
import android.view.View;

import com.android.live.linstener.ModelLinsenterHelper;
import com.fensato.www.custom.JGDialogToast;
import com.brasanix.login.R;
import com.brasanix.login.api.ApiUrls;
import com.brasanix.tools.SafeClickListener;
import com.brasanix.tools.prefs.AppPrefs;
import com.brasanix.tools.util.ActivityNavigator;

class BindPhoneClickListener extends SafeClickListener {

    final BindPhoneActivity activity;

    BindPhoneClickListener(BindPhoneActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (id == R.id.login_agreement_layout) {
            Bundle bundle = new Bundle();
            bundle.putString("url", ApiUrls.agreementUrl);
            ActivityNavigator.openUrlActivity(activity, bundle);
        } else if (id == R.id.login_tv_login) {
            AppPrefs.clearUserData();
            ModelLinsenterHelper.Companion.getInstener().clearIM();
            activity.loginWithCode();
        } else if (id == R.id.login_tv_get_code) {
            activity.showCaptcha(1);
        } else if (id == R.id.login_iv_close) {
            activity.finish();
        } else if (id == R.id.login_voice_code) {
            // The voice-code path stops silently when checkPhoneInput rejects the number and
            // otherwise asks for confirmation first. Both dialog listeners receive this click
            // listener, not the activity.
            if (!activity.checkPhoneInput()) {
                return;
            }
            new JGDialogToast.Builder(activity)
                    .setMessage("确认接听语音验证号码?")
                    .setPositiveButton("确定", new RetryCaptchaListener(this))
                    .setNegativeButton("取消", new DismissDialogListener(this))
                    .create().show();
        }
    }
}
