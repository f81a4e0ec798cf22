/*
 * Receives the captcha verification result for the bind-phone screen and branches on its integer
 * ret field. On zero, the ticket, appid and randstr strings go to sendCode together with the
 * activity's current captchaType. Any other value shows a toast. Every outcome except zero and
 * -1001, including a failed JSON read, dismisses the activity's captcha dialog.
 */
package com.brasanix.login.activity;

import com.brasanix.tools.util.ToastUtils;
import com.tencent.captchasdk.TCaptchaVerifyListener;

import org.json.JSONException;
import org.json.JSONObject;

class BindPhoneCaptchaListener implements TCaptchaVerifyListener {

    final BindPhoneActivity activity;

    BindPhoneCaptchaListener(BindPhoneActivity activity){
        this.activity = activity;
    }

    @Override
    public void onVerifyCallback(JSONObject jsonObject) {
        try {
            int ret = jsonObject.getInt("ret");
            if (ret == 0) {
                activity.sendCode(activity.captchaType,
                        jsonObject.getString("ticket"),
                        jsonObject.getString("appid"),
                        jsonObject.getString("randstr")
                );
            } else if (ret == -1001) {
                ToastUtils.showToast("加载错误重试");
            } else {
                ToastUtils.showToast("验证失败");
                activity.captchaDialog.dismiss();
            }
        } catch (JSONException e) {
            // getInt and getString throw JSONException when a key is absent or not convertible,
            // and the dialog is then closed as it is for a failed check.
            e.printStackTrace();
            activity.captchaDialog.dismiss();
        }
    }
}
