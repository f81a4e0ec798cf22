/*
 * Collects a new payment password and submits it for the flow named by the PW_TYPE extra. For
 * "set_new_payment_password" it also sends the encrypted old password from the oldPW extra, and
 * for "regain_payment_password" the verification code from the code extra. initView must run
 * before submitPassword, because it loads pwType and the flow-specific value. On success the
 * IS_SET_PW flag is stored and the screen closes.
 */
package com.brasanix.personal.activity

import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.brasanix.customviews.PasswordEditText
import com.brasanix.personal.R
import com.zallalin.shop.bean.ReturnData
import com.brasanix.personal.model.ExchangeModel
import com.brasanix.personal.mvp.view.ExchangeView
import com.brasanix.personal.presenter.ExchangePresenter
import com.brasanix.tools.PasswordEncryptor
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.tools.util.ImageUrlUtils
import com.zallalin.mitao.network.net.http.ToastUtils

@Route(path = "/my/wallet/pw/set")
class PWSettingActivity : ZmtMvpActivity<ExchangeModel, ExchangeView, ExchangePresenter>(), ExchangeView {

    private var pwType: String = ""
    var newPassword: String = ""
    private var oldPassword: String = ""
    private var verifyCode: String = ""

    override fun getTitleBarView(): TitleBar {
        val titleBar: TitleBar = findViewById(R.id.titleBar)
        return titleBar
    }

    override fun getLoadSirView(): Any? {
        return null
    }

    override fun getLayoutUI(): Int {
        return R.layout.activity_pw_setting
    }

    override fun initData() {
    }

    override fun initView() {
        initTitleBar("新支付密码")
        val intent = intent
        // The !! makes a missing PW_TYPE extra throw a NullPointerException as soon as the screen
        // builds its view.
        this.pwType = intent?.getStringExtra("PW_TYPE")!!
        findViewById<PasswordEditText>(R.id.pw_et).setListener(PwSettingInputListener(this))
        val str = this.pwType
        // The hash switch is confirmed by string equality, so only the two known types load an
        // extra, each with !!, and the extra for that type must be present. Any other type loads
        // neither and leaves both fields empty.
        when (str.hashCode()) {
            -1049352927 -> {
                if (str == "regain_payment_password") {
                    this.verifyCode = getIntent()?.getStringExtra("code")!!
                }
            }
            610278704 -> {
                if (str == "set_new_payment_password") {
                    this.oldPassword = getIntent()?.getStringExtra("oldPW")!!
                }
            }
        }
        findViewById<TextView>(R.id.tv_sure)
            .setOnClickListener(PwSettingClickListener(this))
    }

    fun submitPassword() {
        // The checks run in order: a value shorter than 6 characters fails first, then one that
        // ImageUrlUtils.isSameDigits reports as true. Either case shows a toast and sends nothing.
        if (this.newPassword.length < 6) {
            ToastUtils.show("支付密码必须是6位")
            return
        }else  if (ImageUrlUtils.isSameDigits(this.newPassword)) {
            ToastUtils.show("支付密码不能为相同的数字")
            return
        }
        val param = HashMap<String, String>()
        // Every request carries type and newPaymentPassword. At most one of code or
        // oldPaymentPassword is added, chosen by the same type dispatch as in initView.
        param["type"] = pwType
        val str = pwType
        when (str.hashCode()) {
            -1049352927 -> {
                if (str == "regain_payment_password") {
                    // The verification code is sent as received, not encrypted like the passwords.
                    param["code"] = this.verifyCode;
                }
            }
            610278704 -> {
                if (str == "set_new_payment_password") {
                    param["oldPaymentPassword"] = PasswordEncryptor.encrypt(this.oldPassword);
                }
            }
        }
        param["newPaymentPassword"] = PasswordEncryptor.encrypt(this.newPassword)
        mPresenter?.exchange(param)
    }

    override fun onPasswordSet(data: ReturnData) {
        ToastUtils.show("支付密码设置成功")
        // Records under IS_SET_PW that a payment password now exists, before the screen closes.
        AppPrefs.setMarked("IS_SET_PW", true)
        finish()
    }

    override fun onError(error: String) {
        ToastUtils.show(error)
    }

    companion object
}
