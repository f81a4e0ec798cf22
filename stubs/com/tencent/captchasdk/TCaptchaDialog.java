/* Stand-in for the Tencent captcha SDK's dialog. The SDK is not served and its check runs on
   Tencent's servers, out of reach here, so there is no puzzle: the dialog shows one button
   (android.R.id.button1) by which the user passes, and the listener gets a pass with a fresh ticket
   and random string for the app id; closing the dialog without it answers a failure (ret 2). */
package com.tencent.captchasdk;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class TCaptchaDialog extends Dialog {
    private final String appId;
    private final TCaptchaVerifyListener listener;
    private boolean answered;

    public TCaptchaDialog(Context context, String appId, TCaptchaVerifyListener listener, String params) {
        super(context);
        this.appId = appId;
        this.listener = listener;
        Button pass = new Button(context);
        pass.setId(android.R.id.button1);
        pass.setText("Verify");
        pass.setOnClickListener(v -> answer(0));
        setContentView(pass);
        setOnCancelListener(dialog -> answer(2));
    }

    private void answer(int ret) {
        if (answered) {
            return;
        }
        answered = true;
        JSONObject result = new JSONObject();
        try {
            result.put("ret", ret);
            result.put("appid", appId);
            if (ret == 0) {
                result.put("ticket", UUID.randomUUID().toString());
                result.put("randstr", UUID.randomUUID().toString().substring(0, 8));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        listener.onVerifyCallback(result);
    }
}
