/*
 * Phone verification step before resetting the payment password. showCaptchaDialog opens a captcha
 * dialog wired to captchaListener. sendCodeWithCaptcha sends the captcha ticket, app id and random
 * string with the stored phone number to request an SMS code, and a successful send updates the
 * hint and starts a 60-second countdown that disables the confirm button. sendRegainRequest then
 * checks the entered code, and a true result opens PWSettingActivity in regain mode with that
 * code. Errors turn the button into a resend button and clear the code field.
 */
package com.brasanix.personal.activity

import android.widget.TextView
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.fensato.www.utils.ViewUtils
import com.miteria.common.utils.FileNameUtils
import com.google.gson.JsonObject
import android.text.Html
import com.brasanix.customviews.PasswordEditText
import com.brasanix.personal.R
import com.brasanix.personal.entry.ReturnTrueData
import com.brasanix.personal.model.PhoneCheckModel
import com.brasanix.personal.mvp.view.PhoneCheckView
import com.brasanix.personal.presenter.PhoneCheckPresenter
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.tools.util.CountDownHelper
import com.brasanix.tools.util.ImageUrlUtils
import com.zallalin.mitao.network.net.http.ToastUtils
import com.tencent.captchasdk.TCaptchaDialog
import com.tencent.captchasdk.TCaptchaVerifyListener

class PhoneCheckActivity : ZmtMvpActivity<PhoneCheckModel, PhoneCheckView, PhoneCheckPresenter>(), PhoneCheckView {

    /**
     * Entered SMS code. sendRegainRequest sends it and onCodeVerified forwards it to
     * PWSettingActivity, so it must be set before the check is requested.
     */
    var code = ""
    /**
     * At most one countdown runs at a time: startCountdown cancels any previous timer before
     * creating a new one, and onDestroy cancels and clears it.
     */
    private var countDownTimer: CountDownHelper? = null
    var captchaDialog: TCaptchaDialog? = null
        private set
    /**
     * Built once with the activity and handed to every captcha dialog that showCaptchaDialog
     * creates.
     */
    private val captchaListener: TCaptchaVerifyListener = CaptchaVerifyListener(this)

    override fun getTitleBarView(): TitleBar {
        val titleBar: TitleBar = findViewById(R.id.titleBar)
        return titleBar
    }

    override fun getLoadSirView(): Any? {
        return null
    }

    override fun getLayoutUI(): Int {
        return R.layout.activity_phone_check
    }

    override fun initData() {
    }

    override fun initView() {
        initTitleBar("找回支付密码")
        findViewById<TextView>(R.id.tv_sure).setOnClickListener(PhoneCheckSubmitListener(this))
        // The masked number from the user_tel preference is placed inside a font tag, so
        // Html.fromHtml renders it coloured in the hint text.
        val str = String.format(
            "验证码将发送至你的手机: <font color=\"#ff412e\">%s",
            ImageUrlUtils.maskPhone(AppPrefs.getString("user_tel"))
        )
        findViewById<TextView>(R.id.tv_phone).text = Html.fromHtml(str)
        findViewById<PasswordEditText>(R.id.et_code).setListener(PasswordCompleteListener(this))
    }

    fun sendRegainRequest() {
        val param = HashMap<String, String>()
        param["type"] = "REGAIN_PAYMENT_PASSWORD"
        param["phone"] = AppPrefs.getString("user_tel")
        param["code"] = this.code
        mPresenter?.checkCode(param)
    }

    fun showCaptchaDialog() {
        // Each call creates a fresh dialog and replaces the stored reference.
        captchaDialog = TCaptchaDialog(this, "YOUR_CAPTCHA_APP_ID", captchaListener, "")
        captchaDialog?.show()
    }

    fun startCountdown() {
        countDownTimer?.cancel()
        // 60000 ms with 1000 ms ticks gives 60 one-second steps. The confirm button is greyed and
        // made unclickable, and within this class only onError makes it clickable again.
        countDownTimer = CountDownHelper(60000L, 1000L)
        countDownTimer?.setListener(CodeCountdownCallback(this))
        countDownTimer?.start()
        findViewById<TextView>(R.id.tv_sure).isClickable = false
        findViewById<TextView>(R.id.tv_sure).setTextColor(resources.getColor(R.color.color_999999))
        findViewById<TextView>(R.id.tv_sure).setBackgroundResource(R.drawable.cornors_e5e5e5_solid22)
    }

    fun sendCodeWithCaptcha(ticket: String, captchaAppId: String, randstr: String) {
        val phone = AppPrefs.getString("user_tel")
        // isYY is passed as the Int 1 while every other value is a string. sign is
        // FileNameUtils.toFileName applied to the phone number followed directly by the type
        // string.
        var param = MapBuilder.buildMap(
            "phone", phone,
            "type", "REGAIN_PAYMENT_PASSWORD",
            "isYY", 1,
            "ticket", ticket,
            "captchaAppId", captchaAppId,
            "randstr", randstr,
            "userIp", ImageUrlUtils.getIpAddress(baseContext),
            "sign", FileNameUtils.toFileName(phone + "REGAIN_PAYMENT_PASSWORD")
        )
        mPresenter?.sendCode(param)
    }

    override fun onCodeSent(data: JsonObject) {
        val str = String.format(
            "验证码已发送至你的手机: <font color=\"#ff412e\">%s",
            ImageUrlUtils.maskPhone(AppPrefs.getString("user_tel"))
        )
        findViewById<TextView>(R.id.tv_phone).text = Html.fromHtml(str)
        startCountdown()
    }

    override fun onError(error: String) {
        ToastUtils.show(error)
        findViewById<TextView>(R.id.tv_sure).isClickable = true
        // Any failure, from sending or from checking, restores the button as a resend button and
        // clears the entered code, so the user must type it again.
        findViewById<TextView>(R.id.tv_sure).text = "重新发送"
        findViewById<TextView>(R.id.tv_sure).setTextColor(resources.getColor(R.color.white))
        findViewById<TextView>(R.id.tv_sure).setBackgroundResource(R.drawable.cornors_ff412e_solid25)
        findViewById<PasswordEditText>(R.id.et_code).clear()
    }

    override fun onCodeVerified(data: ReturnTrueData) {
        // Only a true result advances, and finish follows start so this screen is not left behind.
        // A false result shows a toast and clears the code for re-entry.
        if (data.isResult) {
            ViewUtils.createIntentBuilder(this, PWSettingActivity::class.java)
                .putIntentExtra("PW_TYPE", "regain_payment_password")
                .putIntentExtra("code", this.code)
                .start()
            finish()
            return
        }
        ToastUtils.show("验证码错误")
        findViewById<PasswordEditText>(R.id.et_code).clear()
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }
}
