/*
 * Binds a phone number to a login whose WeChat union and open ids arrive in the launching intent,
 * by requesting a verification code and then logging in with it. Text watchers go on both inputs,
 * and one shared SafeClickListener takes the clicks of every button. Getting a code can go through
 * a Tencent captcha dialog, and sendCode carries its ticket, app id and randstr. Server replies go
 * to the BindPhone* callback objects, each built with this activity. onLoginSuccess stores the
 * user in AppPrefs, reports the device, announces the login and closes the screen.
 */
package com.brasanix.login.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.live.linstener.ModelLinsenterHelper;
import com.fensato.www.base.JGActivityBase;
import com.fensato.www.eventbus.LoginMessage;
import com.miteria.common.utils.FileNameUtils;
import com.fensato.www.utils.common.tools.PhoneUtils;
import com.gyf.barlibrary.BarHide;
import com.miteria.common.utils.LogUtils;
import com.brasanix.login.R;
import com.brasanix.login.api.LoginApi;
import com.brasanix.login.bean.UserBean;
import com.brasanix.tools.SafeClickListener;
import com.brasanix.tools.params.MapBuilder;
import com.brasanix.tools.prefs.AppPrefs;

import com.brasanix.tools.util.CountDownHelper;
import com.brasanix.tools.util.DeviceUtil;
import com.brasanix.tools.util.ImageUrlUtils;
import com.brasanix.tools.util.ToastUtils;
import com.tencent.captchasdk.TCaptchaDialog;
import com.tencent.captchasdk.TCaptchaVerifyListener;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class BindPhoneActivity extends JGActivityBase {

    private View agreementLayout;
    private ImageView closeButton;
    /**
     * Left package-visible, so helper objects in this package that hold this activity can reach
     * these views directly.
     */
    EditText phoneInput;
    EditText codeInput;
    TextView loginButton;
    TextView getCodeButton;
    TextView voiceCodeButton;
    /**
     * Null until the first countdown; startCountDown replaces it each time and onDestroy cancels
     * it.
     */
    private CountDownHelper codeTimer;
    /**
     * Filled once by initColors, before any view is set up.
     */
    int pinkColor;
    int grayColor;

    private SafeClickListener clickListener = new BindPhoneClickListener(this);
    /**
     * Replaced by a new dialog on every showCaptcha call.
     */
    TCaptchaDialog captchaDialog = null;
    private TCaptchaVerifyListener captchaListener = new BindPhoneCaptchaListener(this);
    /**
     * Written only by showCaptcha, just before the dialog opens.
     */
    int captchaType;
    /**
     * Stops sendCode from building a second request while set; within sendCode it is cleared only
     * when the phone check fails.
     */
    boolean captchaInProgress = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must be assigned before super.onCreate, or the base class's setup would run with the old
        // value.
        statusBarEnabled = false;
        super.onCreate(savedInstanceState);
        addContentLayout(R.layout.activity_phone_bind);

        this.statusBarHelper.hideBar(BarHide.FLAG_HIDE_STATUS_BAR);
        this.statusBarHelper.init();

        // initErrorViews must run before initView, because initView adds watchers to phoneInput
        // and codeInput, which are null until initErrorViews finds them.
        initColors();
        initErrorViews();
        initView();
    }

    /**
     * Finds every input and button and starts the login, get-code and voice buttons disabled, with
     * a grey login background. It then routes all their clicks to the single clickListener.
     */
    protected void initErrorViews() {
        this.agreementLayout = this.findViewById(R.id.login_agreement_layout);
        this.phoneInput = findViewById(R.id.et_phone_num);
        this.codeInput = findViewById(R.id.et_code);
        this.loginButton = findViewById(R.id.login_tv_login);
        this.getCodeButton = findViewById(R.id.login_tv_get_code);
        this.closeButton = findViewById(R.id.login_iv_close);
        this.voiceCodeButton = this.findViewById(R.id.login_voice_code);
        loginButton.setBackgroundResource(R.drawable.cornors_e5e5e5_solid22);
        loginButton.setEnabled(false);
        getCodeButton.setEnabled(false);
        voiceCodeButton.setEnabled(false);
        this.loginButton.setOnClickListener(this.clickListener);
        this.agreementLayout.setOnClickListener(this.clickListener);
        this.getCodeButton.setOnClickListener(this.clickListener);
        this.closeButton.setOnClickListener(this.clickListener);
        this.voiceCodeButton.setOnClickListener(this.clickListener);
        this.findViewById(R.id.login_voice_code).setOnClickListener(this.clickListener);
    }

    /**
     * Caches the pink accent and the 999999 grey as color ints.
     */
    private void initColors() {
        Resources resources = getResources();
        this.pinkColor = resources.getColor(R.color.main_pink_color);
        this.grayColor = resources.getColor(R.color.color_999999);
    }

    protected void initView() {
        this.phoneInput.addTextChangedListener(new BindPhoneTextWatcher(this));
        this.codeInput.addTextChangedListener(new BindPhoneCodeTextWatcher(this));
    }

    /**
     * Cancels any running timer first so two countdowns never overlap, then starts 60 ticks (60000
     * ms at 1000 ms each) and makes the get-code button unclickable and grey.
     */
    public void startCountDown() {
        if (this.codeTimer != null) {
            this.codeTimer.cancel();
        }
        this.codeTimer = new CountDownHelper(60000L, 1000L);
        this.codeTimer.setListener(new BindPhoneCountdownCallback(this));
        this.codeTimer.start();
        this.getCodeButton.setClickable(false);
        this.getCodeButton.setTextColor(getResources().getColor(R.color.color_999999));
        this.getCodeButton.setBackgroundResource(R.drawable.cornors_c4c4c4_stroke5);
    }

    /**
     * Records the wanted code type, then opens a captcha dialog whose verdict goes to
     * captchaListener.
     */
    final void showCaptcha(int type) {
        captchaType = type;
        captchaDialog = new TCaptchaDialog(this, "YOUR_CAPTCHA_APP_ID", captchaListener, "");
        captchaDialog.show();
    }

    /**
     * The flag is set before validation, so a repeated tap returns at once; an invalid phone
     * clears it again so the user can retry. isYY goes both into the request and to the reply
     * callback.
     */
    void sendCode(int isYY, String ticket, String captchaAppId, String randstr) {
        if (this.captchaInProgress) {
            return;
        }
        this.captchaInProgress = true;
        if (!checkPhoneInput()) {
            this.captchaInProgress = false;
            return;
        }
        String phone = this.phoneInput.getText().toString();
        // The sign is FileNameUtils.toFileName (MD5) of phone plus type. For example, 13800000000 gives
        // encode("13800000000CODE_DL_ANDROID"). The type here must match the one inside the sign.
        Map<String, Object> params = MapBuilder.buildMap(
                "phone", this.phoneInput.getText().toString(),
                "type", "CODE_DL_ANDROID",
                "isYY", isYY,
                "ticket", ticket,
                "captchaAppId", captchaAppId,
                "randstr", randstr,
                "userIp", ImageUrlUtils.getIpAddress(this.getBaseContext()),
                "sign", FileNameUtils.toFileName(phone + "CODE_DL_ANDROID"));
        // Passing this activity as context makes LoginApi take its setSubscribeLoading path.
        LoginApi.getInstance().sendVerifyCode(params, this, new BindPhoneSendCodeCallback(this, isYY));
    }

    /**
     * Needs a valid phone and a non-empty code. userSource joins the upper-cased channel and the
     * device tag; for example, channel "abc" gives "ANDROID_ABC_" followed by
     * DeviceUtil.getSourceTag. The two WeChat ids are read from the launching intent.
     */
    final void loginWithCode() {
        if (!checkLoginInputs()) {
            return;
        }
        Intent intent = this.getIntent();
        // If the intent lacks the wx extras, getStringExtra returns null and those params carry
        // null.
        String appChannel = AppPrefs.getString("APP_CHANNEL").toUpperCase();
        Map<String, Object> params = MapBuilder.buildMap(
                "phone", this.phoneInput.getText().toString(),
                "code", this.codeInput.getText().toString(),
                "userSource", "ANDROID_" + appChannel + "_" + DeviceUtil.getSourceTag(this),
                "type", "CODE_DL_ANDROID",
                "unionId", intent.getStringExtra("wx_unionid"),
                "openId", intent.getStringExtra("wx_openid"));
        LoginApi.getInstance().loginByPhoneCode(params, this, new BindPhoneUserInfoCallback(this));
    }

    /**
     * Sends fixed appId "1" and type "2" with the device token, OS release and app version name.
     * campaignUrl and ownId are added only when their AppPrefs values are non-empty, but mobile is
     * always put. onLoginSuccess calls this only after saving user_tel, so the new number goes
     * out.
     */
    private void submitDeviceInfo() {
        Map<String, Object> json = new HashMap<>();
        json.put("appId", "1");
        json.put("deviceToken", DeviceUtil.getDeviceToken(getBaseContext()));
        json.put("deviceType", "android");
        json.put("appOs", Build.VERSION.RELEASE);
        json.put("clientVersion", DeviceUtil.getVersionName(getBaseContext()));
        if (!TextUtils.isEmpty(AppPrefs.getString("url"))) {
            json.put("campaignUrl", AppPrefs.getString("url"));
        }
        if (!TextUtils.isEmpty(AppPrefs.getString("ownUid")))
            json.put("ownId", AppPrefs.getString("ownUid"));
        json.put("mobile", AppPrefs.getString("user_tel"));
        json.put("type", "2");
        LoginApi.getInstance().reportDeviceInfo(json, new BindPhoneCallback(this));
    }

    /**
     * Checks run in order (empty phone, phone format, empty code), and only the first failure is
     * toasted before returning false. checkPhoneInput is the same without the code step.
     */
    private boolean checkLoginInputs() {
        if (TextUtils.isEmpty(this.phoneInput.getText().toString())) {
            ToastUtils.showToast(getString(R.string.please_input_phone));
            return false;
        } else if (!PhoneUtils.isMobile(this.phoneInput.getText().toString())) {
            ToastUtils.showToast(getString(R.string.please_input_correct_phone));
            return false;
        } else if (TextUtils.isEmpty(this.codeInput.getText().toString())) {
            ToastUtils.showToast(getString(R.string.please_input_code));
            return false;
        }
        return true;
    }

    final boolean checkPhoneInput() {
        if (TextUtils.isEmpty(this.phoneInput.getText().toString())) {
            ToastUtils.showToast(getString(R.string.please_input_phone));
            return false;
        } else if (!PhoneUtils.isMobile(this.phoneInput.getText().toString())) {
            ToastUtils.showToast(getString(R.string.please_input_correct_phone));
            return false;
        }
        return true;
    }

    /**
     * The same user id is sent under both userId and uid_; token and userId are also handed to
     * BindPhoneLoginCallback.
     */
    void verifyToken(String userId, String token) {
        Map<String, Object> params = MapBuilder.buildMap(
                "userId", userId,
                "uid_", userId,
                "simt_token", token);
        LoginApi.getInstance().verifyOneClickLogin(params, this, new BindPhoneLoginCallback(this, token, userId));
    }

    /**
     * Saves token and the given userId first. When the reply has a result, it saves the profile
     * with null image and nickname stored as "", and overwrites userID with the server's id.
     * Device info is reported only in that branch. isLogin, the helper's login call and the
     * LoginMessage post happen even when the result is null.
     */
    void onLoginSuccess(String token, String userId, UserBean result) {
        UserBean.ResultBean userBean = result.getResult();
        AppPrefs.put("token", token);
        AppPrefs.put("userID", userId);
        if (userBean != null) {
            AppPrefs.put("user_headimage",
                    userBean.getHeadImgUrl() == null ? "" : userBean.getHeadImgUrl());
            AppPrefs.put("user_nickname",
                    userBean.getNickName() == null ? "" : userBean.getNickName());
            AppPrefs.put("user_sex", userBean.getSex());
            AppPrefs.put("userID", userBean.getUserId());
            AppPrefs.put("user_tel", userBean.getPhone());
            LogUtils.verboseWithTag("PhoneBindLogin", "   " + userBean.getPhone());
            submitDeviceInfo();
        }
        AppPrefs.put("isLogin", true);
        ModelLinsenterHelper.Companion.getInstener().login();
        EventBus.getDefault().post(new LoginMessage());
        // A new user, with no labels saved yet, picks labels and then circles.
        if (userBean != null && TextUtils.isEmpty(userBean.getTagNames())) launchActivity(SelectLabelActivity.class, false, false);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks once the screen is gone, so the countdown callback no longer runs
        // against destroyed views.
        if (this.codeTimer != null) {
            this.codeTimer.cancel();
        }
    }

    @Override
    public String getTrackName(Context context) {
        return context.getString(R.string.LoginWithPhonePage);
    }
}
