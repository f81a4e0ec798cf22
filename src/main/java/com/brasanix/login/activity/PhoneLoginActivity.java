/*
 * Runs phone-number login with an SMS or voice code, and WeChat login as the alternative. onCreate
 * clears any stored session, binds views to one shared click listener and two text watchers, and
 * drops stored WeChat authorization. A code request goes through a captcha dialog, then
 * requestSmsCode sends the ticket, and startCountdown locks the get-code button for 60 seconds.
 * Login results come back through callback objects handed this activity. verifyUserToken fetches
 * the profile for a token, and saveUserInfo stores it, reports the device, posts a LoginMessage
 * and closes the screen.
 */
package com.brasanix.login.activity;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.live.linstener.ModelLinsenterHelper;
import com.fensato.www.base.JGActivityBase;
import com.fensato.www.eventbus.LoginMessage;
import com.fensato.www.utils.common.tools.PhoneUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker;
import com.brasanix.login.R;
import com.miteria.common.utils.FileNameUtils;
import com.brasanix.login.api.LoginApi;
import com.brasanix.login.bean.UserBean;
import com.zallalin.mitao.network.net.dialog.CustomProgressDialog;
import com.brasanix.tools.SafeClickListener;
import com.brasanix.tools.params.MapBuilder;
import com.brasanix.tools.prefs.AppPrefs;

import com.brasanix.tools.util.CountDownHelper;
import com.brasanix.tools.util.DeviceUtil;
import com.brasanix.tools.util.ImageUrlUtils;
import com.brasanix.tools.util.ToastUtils;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/login/phone")
public class PhoneLoginActivity extends JGActivityBase {

    EditText phoneEdit;
    EditText codeEdit;
    TextView loginButton;
    TextView getCodeButton;
    private TextView voiceCodeButton;
    private TextView privacyText;
    private TextView agreementText;
    int mainColor;
    int grayColor;

    TCaptchaDialog captchaDialog = null;
    /**
     * Records the argument of the latest showCaptcha call.
     */
    int captchaType;
    private TCaptchaVerifyListener captchaListener = new PhoneLoginCaptchaListener(this);
    /**
     * 协议
     */
    private View agreementLayout;
    /**
     * 验证码倒计时
     */
    private CountDownHelper codeTimer;

    private SafeClickListener clickListener = new PhoneLoginClickListener(this);

    /**
     * Guards requestSmsCode against re-entry: while it is true, further requests return at once.
     */
    boolean submitting = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place while the base setup runs.
        statusBarEnabled = false;
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_phone_login);
        ImmersionBar bar = statusBarHelper;
        bar.statusBarColor(R.color.white);
        bar.statusBarDarkFont(true);
        bar.keyboardEnable(true);
        bar.init();
        // A true "token" extra only adds the expired-login toast. In every case the stored user
        // data, tracker id and IM session are cleared next, so the screen always starts logged
        // out.
        if (getIntent().getBooleanExtra("token", false)) {
            com.zallalin.mitao.network.net.http.ToastUtils.show("token失效，请重新登录", Toast.LENGTH_SHORT);
        }
        AppPrefs.clearUserData();
        Tracker.INSTANCE.clearUserId();
        ModelLinsenterHelper.Companion.getInstener().clearIM();
        // Order matters: initErrorViews fetches privacyText, agreementText and both edit fields,
        // and initView then styles those views and attaches watchers to them.
        loadColors();
        initErrorViews();
        initView();
        revokeWechatAuth();
    }

    protected void initErrorViews() {
        agreementLayout = findViewById(R.id.login_agreement_layout);
        phoneEdit = (EditText) findViewById(R.id.et_phone_num);
        codeEdit = (EditText) findViewById(R.id.et_code);
        loginButton = (TextView) findViewById(R.id.login_tv_login);
        getCodeButton = (TextView) findViewById(R.id.login_tv_get_code);
        voiceCodeButton = (TextView) findViewById(R.id.login_voice_code);
        agreementText = (TextView) findViewById(R.id.tv2);
        privacyText = (TextView) findViewById(R.id.privacy);
        // Login and get-code start disabled; the watchers added in initView react to later input.
        loginButton.setBackgroundResource(R.drawable.cornors_e5e5e5_solid22);
        loginButton.setEnabled(false);
        getCodeButton.setEnabled(false);
        // The same listener receives clicks from all seven views wired here.
        loginButton.setOnClickListener(clickListener);
        getCodeButton.setOnClickListener(clickListener);
        agreementLayout.setOnClickListener(clickListener);
        voiceCodeButton.setOnClickListener(clickListener);
        privacyText.setOnClickListener(clickListener);
        findViewById(R.id.wx_login).setOnClickListener(clickListener);
        findViewById(R.id.iv_close).setOnClickListener(clickListener);
    }

    /**
     * 加载资源缓存colors
     */
    private void loadColors() {
        final Resources r = getResources();
        mainColor = r.getColor(R.color.main_pink_color);
        grayColor = r.getColor(R.color.color_999999);
    }

    /**
     * 拉起验证码
     */
    final void showCaptcha(int isYy) {
        // Each call builds a new dialog and replaces the reference to any earlier one;
        // verification results go to captchaListener.
        captchaType = isYy;
        captchaDialog = new TCaptchaDialog(this, "YOUR_CAPTCHA_APP_ID", captchaListener, "");
        captchaDialog.show();
    }

    protected void initView() {
        // setFlags replaces every other flag, so anti-aliasing
        // has to be switched on again after it.
        privacyText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        privacyText.getPaint().setAntiAlias(true);// 抗锯齿
        agreementText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        agreementText.getPaint().setAntiAlias(true);// 抗锯齿
        phoneEdit.addTextChangedListener(new PhoneNumberWatcher(this));
        codeEdit.addTextChangedListener(new PhoneCodeWatcher(this));
    }

    /**
     * 开始倒计时
     */
    public void startCountdown() {
        // Cancelling first keeps two timers from ticking at once when a code is requested again.
        if (codeTimer != null) codeTimer.cancel();
        // 60000 ms total with a 1000 ms step gives 60 ticks; tick and finish handling belongs to
        // PhoneLoginCountdownCallback.
        codeTimer = new CountDownHelper(60000L, 1000L);
        codeTimer.setListener(new PhoneLoginCountdownCallback(this));
        codeTimer.start();
        // Only clickability is dropped here; the enabled flag is left as it was.
        getCodeButton.setClickable(false);
        getCodeButton.setTextColor(getResources().getColor(R.color.color_999999));
        getCodeButton.setBackgroundResource(R.drawable.cornors_c4c4c4_stroke5);
    }

    /**
     * 验证码登录
     */
    final void loginWithCode() {
        // The code is checked only for being non-empty, not for its length.
        if (!validateInputs()) return;
        // userSource joins the upper-cased stored channel and the device id, so channel "abc"
        // gives ANDROID_ABC_ followed by the device id.
        String channelUpper = AppPrefs.getString("APP_CHANNEL").toUpperCase();
        Map<String, Object> map = MapBuilder.buildMap(
            "phone", phoneEdit.getText().toString(),
            "code", codeEdit.getText().toString(),
            "userSource", "ANDROID_" + channelUpper + "_" + DeviceUtil.getDeviceId(this),
            "type", "CODE_DL_ANDROID");
        LoginApi.getInstance().loginByPhoneCode(map, this, new PhoneLoginUserInfoCallback(this));
    }

    /**
     * 微信授权
     */
    final void wechatLogin() {
        SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
        // The loading dialog is shown before authorization starts; onStop dismisses it if it is
        // still up.
        loadingDialog = new CustomProgressDialog.Builder(this).setTheme(com.zallalin.mitao.network.R.style.ProgressDialogStyle).build();
        loadingDialog.show();
        UMShareAPI.get(getApplicationContext()).getPlatformInfo(this, platform, new ThirdPartyAuthListener(this));
    }

    void loginWithWechatInfo(Map<String, String> map) {
        String channelUpper = AppPrefs.getString("APP_CHANNEL").toUpperCase();
        // gender maps as follows: empty or missing gives "0", "男" gives "1", and any other value
        // gives "2".
        Map<String, Object> datas = MapBuilder.buildMap(
            "appId", "",
            "unionId", map.get("unionid"),
            "openId", map.get("openid"),
            "userSource", "ANDROID_" + channelUpper + "_" + DeviceUtil.getDeviceId(this),
            "nickName", map.get("name"),
            "sex", TextUtils.isEmpty(map.get("gender")) ? "0" : map.get("gender").equals("男") ? "1" : "2",
            "headImgUrl", map.get("iconurl"),
            "province", map.get("province"),
            "city", map.get("city"),
            "country", map.get("country"));
        // The raw platform map is also handed to the callback along with the request data.
        LoginApi.getInstance().loginByWechat(datas, this, new ThirdPartyLoginCallback(this, map));
    }

    void verifyUserToken(String userId, String token) {
        // The same user id is sent under two keys, next to the token.
        Map<String, Object> info = MapBuilder.buildMap(
            "userId", userId,
            "uid_", userId,
            "simt_token", token);
        LoginApi.getInstance().getUserInfo(info, this, new TokenVerifyCallback(this, token, userId));
    }

    void saveUserInfo(String token, String userId, UserBean userBean) {
        // With a null result nothing is stored and the screen stays open.
        UserBean.ResultBean result = userBean.getResult();
        if (result != null) {
            AppPrefs.putString("token", token);
            AppPrefs.putString("userID", userId);
            AppPrefs.putString("user_headimage", result.getHeadImgUrl() != null ? result.getHeadImgUrl() : "");
            AppPrefs.putString("user_nickname", result.getNickName() != null ? result.getNickName() : "");
            AppPrefs.putString("user_sex", result.getSex());
            // This second userID write replaces the id passed in with the one from the result.
            AppPrefs.putString("userID", result.getUserId());
            AppPrefs.putString("user_tel", result.getPhone());
            // The login mark is set before IM login, the device report and the LoginMessage
            // broadcast, so listeners see a logged-in state.
            AppPrefs.setMarked("isLogin", true);
            ModelLinsenterHelper.Companion.getInstener().login();
            reportDeviceInfo();
            EventBus.getDefault().post(new LoginMessage());
            // A new user, with no labels saved yet, picks labels and then circles.
            if (TextUtils.isEmpty(result.getTagNames())) launchActivity(SelectLabelActivity.class, false, false);
            // finish runs whether or not the label screen was launched, so the login screen leaves
            // the back stack either way.
            finish();
        }
    }

    private void reportDeviceInfo() {
        Map<String, Object> param = new HashMap<>();
        param.put("appId", "1");
        param.put("deviceToken", DeviceUtil.getDeviceToken(getBaseContext()));
        param.put("deviceType", "android");
        param.put("appOs", Build.VERSION.RELEASE);
        param.put("clientVersion", DeviceUtil.getVersionName(getBaseContext()));
        param.put("campaignUrl", AppPrefs.getString("url"));
        param.put("ownId", AppPrefs.getString("ownUid"));
        // mobile reads user_tel, which saveUserInfo stores before calling this method.
        param.put("mobile", AppPrefs.getString("user_tel"));
        param.put("type", "2");
        LoginApi.getInstance().reportDeviceInfo(param, new PhoneLoginCallback(this));
    }

    void requestSmsCode(int isYy, String ticket, String appId, String randstr) {
        // The flag is set before validation and cleared here only when validation fails. After a
        // successful send it stays set, because this method never clears it.
        if (submitting) return;
        submitting = true;
        if (!validatePhone()) {
            submitting = false;
            return;
        }
        String phone = phoneEdit.getText().toString();
        // sign is derived from the phone number plus the request type through
        // FileNameUtils.toFileName.
        Map<String, Object> map = MapBuilder.buildMap(
                "phone", phoneEdit.getText().toString(),
                "type",  "CODE_DL_ANDROID",
                "isYY", isYy,
                "ticket", ticket,
                "captchaAppId", appId,
                "randstr", randstr,
                "userIp", ImageUrlUtils.getIpAddress(getBaseContext()),
                "sign", FileNameUtils.toFileName(phone + "CODE_DL_ANDROID"));
        LoginApi.getInstance().sendVerifyCode(map, this, new PhoneLoginSendCodeCallback(this, isYy));
    }

    /**
     * 验证码登录时验证输入
     */
    private boolean validateInputs() {
        // Checks run in order, and the first failure shows its toast and stops the rest: empty
        // phone, then phone format, then empty code.
        if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
            ToastUtils.showToast(getString(R.string.please_input_phone));
            return false;
        } else if (!PhoneUtils.isMobile(phoneEdit.getText().toString())) {
            ToastUtils.showToast(getString(R.string.please_input_correct_phone));
            return false;
        } else if (TextUtils.isEmpty(codeEdit.getText().toString())) {
            ToastUtils.showToast(getString(R.string.please_input_code));
            return false;
        }
        return true;
    }

    /**
     * 撤销微信授权
     */
    private void revokeWechatAuth() {
        SHARE_MEDIA platform = SHARE_MEDIA.WEIXIN;
        UMShareAPI.get(getApplicationContext()).deleteOauth(this, platform, new RevokeAuthCallback(this));
    }

    /**
     * 验证手机号
     */
    final boolean validatePhone() {
        // Uses the same first two checks as validateInputs, without the code check.
        if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
            ToastUtils.showToast(getString(R.string.please_input_phone));
            return false;
        } else if (!PhoneUtils.isMobile(phoneEdit.getText().toString())) {
            ToastUtils.showToast(getString(R.string.please_input_correct_phone));
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops countdown ticks from touching views after the screen is destroyed.
        if (codeTimer != null) codeTimer.cancel();
        AppPrefs.setMarked("APP_GO_LOGIN", false);
        hideInputMethodManager();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissing here keeps the WeChat loading dialog from outliving the visible screen.
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    @Override
    public String getTrackName(Context context) {
        return context.getString(R.string.LoginPage);
    }
}
