/*
 * Reads the captcha SDK's JSON result. On success it passes the ticket, appid and randstr to the
 * activity to send the code; on failure it shows a toast and, in most branches, closes the dialog.
 */
package com.brasanix.personal.activity

import com.brasanix.tools.util.ToastUtils
import com.tencent.captchasdk.TCaptchaVerifyListener
import org.json.JSONException
import org.json.JSONObject

internal class CaptchaVerifyListener(private val activity: PhoneCheckActivity) : TCaptchaVerifyListener {

    override fun onVerifyCallback(jsonObject: JSONObject) {
        try {
            val ret = jsonObject.getInt("ret")
            // A ret of 0 is success, and the dialog is dismissed after the send call returns.
            if (ret == 0) {
                activity.sendCodeWithCaptcha(jsonObject.getString("ticket"), jsonObject.getString("appid"), jsonObject.getString("randstr"))
                activity.captchaDialog?.dismiss()
            } else if (ret == -1001) {
                ToastUtils.showToast("加载错误重试")
            } else {
                ToastUtils.showToast("验证失败")
                activity.captchaDialog?.dismiss()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            activity.captchaDialog?.dismiss()
        }
    }
}
