/*
 * Reads the authorized WeChat data from the intent, shows the stored phone masked, and wires the
 * send, voice and submit buttons. A send first passes a Tencent captcha. Then sendCode asks
 * LoginApi for a BIND_WECHAT code and, on success, starts a 60 second countdown. bindWeChat sends
 * the WeChat fields with the typed code through PersonalApi; on success it posts a refresh_list
 * BindWXMessage on EventBus and closes. The countdown is kept in a field so onDestroy can cancel
 * it.
 */
package com.brasanix.personal.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.brasanix.login.api.LoginApi;
import com.brasanix.mitao.network.net.RxCallback;
import com.brasanix.personal.R;
import com.brasanix.personal.api.PersonalApi;
import com.brasanix.personal.entry.SerializableMap;
import com.brasanix.tools.params.MapBuilder;
import com.brasanix.tools.util.CountDownHelper;
import com.brasanix.tools.prefs.AppPrefs;
import com.brasanix.tools.util.ImageUrlUtils;
import com.brasanix.tools.util.ToastUtils;
import com.fensato.www.base.JGActivityBase;
import com.fensato.www.eventbus.BindWXMessage;
import com.google.gson.JsonObject;
import com.tencent.captchasdk.TCaptchaDialog;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.Map;

/**
 * Binds a newly authorized WeChat account ("bundle" → "map": openid, unionid) to the user, after a
 * code sent to the user's phone (by SMS, or by voice call).
 */
public class BindWeChatActivity extends JGActivityBase {

    TextView sendCodeButton;
    long lastCallTime = 0;
    private EditText codeEdit;
    private Map<String, String> wechat;
    private CountDownHelper countDown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_bind_wechat);
        setDefaultBackButton();
        setTitle("绑定微信");
        // The intent must carry a bundle holding a SerializableMap under map, or the page cannot
        // open.
        SerializableMap map = (SerializableMap) getIntent().getBundleExtra("bundle").getSerializable("map");
        wechat = map.getMap();
        ((TextView) findViewById(R.id.tv_phone)).setText(ImageUrlUtils.maskPhone(AppPrefs.getString("user_tel")));
        codeEdit = (EditText) findViewById(R.id.et_code);
        sendCodeButton = (TextView) findViewById(R.id.tv_send_code);
        sendCodeButton.setOnClickListener(new BindWeChatSendClickListener(this));
        findViewById(R.id.tv_voice).setOnClickListener(new CallVerifyClickListener(this));
        findViewById(R.id.tv_submit).setOnClickListener(new BindWeChatSubmitClickListener(this));
    }

    /** The captcha first; passed, the code goes out (isYY 0 by voice, 1 by SMS). */
    final void showCaptcha(final int isYY) {
        new TCaptchaDialog(this, "YOUR_CAPTCHA_APP_ID", (JSONObject result) -> {
            // Only ret 0 sends the code; any other result, or a missing ret read as -1, does
            // nothing.
            if (result.optInt("ret", -1) == 0) {
                sendCode(isYY, result.optString("ticket"), result.optString("appid"), result.optString("randstr"));
            }
        }, "").show();
    }

    private void sendCode(int isYY, String ticket, String appId, String randstr) {
        // The captcha's ticket, appid and randstr travel with the phone and the BIND_WECHAT type.
        Map<String, Object> params = MapBuilder.buildMap("phone", AppPrefs.getString("user_tel"), "type", "BIND_WECHAT",
                "isYY", isYY, "ticket", ticket, "captchaAppId", appId, "randstr", randstr);
        LoginApi.getInstance().sendVerifyCode(params, this, new RxCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                // The button is locked only after the server accepts the request, so a failed send
                // leaves it tappable for another try.
                sendCodeButton.setClickable(false);
                // Runs 60000 ms in 1000 ms steps, which gives 60 ticks, each handed to
                // CountdownTickListener.
                countDown = new CountDownHelper(60000L, 1000L);
                countDown.setListener(new CountdownTickListener(BindWeChatActivity.this));
                countDown.start();
            }
        });
    }

    final void bindWeChat() {
        // Spaces around the code are dropped. An empty result stops at the check below with a
        // toast and no request.
        String code = codeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast("请输入验证码");
            return;
        }
        // The WeChat keys are renamed for the request: openid to openId, unionid to unionId, name
        // to nickname, and iconurl to headImgUrl.
        Map<String, Object> params = MapBuilder.buildMap("openId", wechat.get("openid"), "unionId", wechat.get("unionid"),
                "nickname", wechat.get("name"), "headImgUrl", wechat.get("iconurl"), "code", code);
        PersonalApi.getInstance().submitObject(params, this, new RxCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
                BindWXMessage message = new BindWXMessage();
                message.setType("refresh_list");
                EventBus.getDefault().post(message);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // countDown stays null until a send has succeeded; a running countdown is cancelled when
        // the page is destroyed.
        if (countDown != null) {
            countDown.cancel();
        }
    }
}
