/* Stand-in for the Tencent captcha SDK (not served, and its check runs on Tencent's servers, out of
   reach here): told the outcome of a captcha, as JSON with "ret" (0 passed) and, when passed,
   "ticket", "randstr" and "appid". */
package com.tencent.captchasdk;

import org.json.JSONObject;

public interface TCaptchaVerifyListener {
    void onVerifyCallback(JSONObject result);
}
