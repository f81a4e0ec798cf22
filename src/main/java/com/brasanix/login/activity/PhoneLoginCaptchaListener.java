/*
 * Routes the captcha verification result for the phone login screen by its integer ret field. On
 * zero, the ticket, appid and randstr with the activity's captchaType go to requestSmsCode, and
 * the dialog is then dismissed. A ret of -1001 shows a toast and keeps the dialog open. Any other
 * value, or a failed JSON read, shows a toast or logs the error and dismisses the dialog.
 */
package com.brasanix.login.activity;

import com.brasanix.tools.util.ToastUtils;
import com.tencent.captchasdk.TCaptchaVerifyListener;

import org.json.JSONException;
import org.json.JSONObject;

class PhoneLoginCaptchaListener implements TCaptchaVerifyListener {

    final PhoneLoginActivity activity;

    PhoneLoginCaptchaListener(PhoneLoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void onVerifyCallback(JSONObject jsonObject) {
        try {
            // getInt throws JSONException when ret is absent, and control then jumps to the catch
            // below.
            int ret = jsonObject.getInt("ret");
            if (ret == 0) {
                activity.requestSmsCode(activity.captchaType,
                        jsonObject.getString("ticket"),
                        jsonObject.getString("appid"),
                        jsonObject.getString("randstr")
                );
                activity.captchaDialog.dismiss();
            } else if (ret == -1001) {
                ToastUtils.showToast("加载错误重试");
            } else {
                ToastUtils.showToast("验证失败");
                activity.captchaDialog.dismiss();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            activity.captchaDialog.dismiss();
        }
    }
}
