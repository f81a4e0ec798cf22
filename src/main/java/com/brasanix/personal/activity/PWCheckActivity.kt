/*
 * Checks the current payment password before a new one can be chosen. The password field callback
 * and the confirm button listener are both built with this activity. submitPassword reads the
 * public password field, encrypts it and hands it to the presenter. A verified result opens
 * PWSettingActivity in set-new mode with the old password and closes this screen, while any error
 * is shown as a toast.
 */
package com.brasanix.personal.activity

import android.widget.TextView
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.fensato.www.utils.ViewUtils
import com.brasanix.customviews.PasswordEditText
import com.brasanix.personal.R
import com.zallalin.shop.bean.ReturnData
import com.brasanix.personal.model.WithdrawModel
import com.brasanix.personal.mvp.view.WithdrawView
import com.brasanix.personal.presenter.WithdrawPresenter
import com.brasanix.tools.PasswordEncryptor
import com.zallalin.mitao.network.net.http.ToastUtils

class PWCheckActivity : ZmtMvpActivity<WithdrawModel, WithdrawView, WithdrawPresenter>(), WithdrawView {

    /**
     * Public and mutable: submitPassword validates and encrypts it, and onPasswordVerified
     * forwards it unencrypted as the oldPW extra.
     */
    var password: String = ""

    override fun getTitleBarView(): TitleBar {
        val titleBar: TitleBar = findViewById(R.id.titleBar)
        return titleBar
    }

    override fun getLoadSirView(): Any? {
        return null
    }

    override fun getLayoutUI(): Int {
        return R.layout.activity_pw_check
    }

    override fun initData() {
    }

    override fun initView() {
        initTitleBar("身份验证")
        val pwEt = findViewById<PasswordEditText>(R.id.pw_et)
        pwEt.setListener(PasswordCheckCallback(this))
        findViewById<TextView>(R.id.tv_sure)
            .setOnClickListener(PwCheckClickListener(this))
    }

    fun submitPassword() {
        // Values shorter than 6 characters stop here with a toast and no request is made; this
        // check does not reject longer values.
        if (password.length < 6) {
            ToastUtils.show("支付密码必须是6位")
            return
        }
        val param = HashMap<String, String>()
        param["paymentPassword"] = PasswordEncryptor.encrypt(password)
        // The safe call skips the request entirely when no presenter is attached.
        mPresenter?.requestWithdraw(param)
    }

    override fun onError(error: String) {
        ToastUtils.show(error)
    }

    override fun onPasswordVerified(data: ReturnData) {
        // The old password travels in plain form in the intent, and PWSettingActivity encrypts it
        // when it builds its own request. finish then removes this screen, so back does not return
        // to it.
        ViewUtils.createIntentBuilder(this, PWSettingActivity::class.java)
            .putIntentExtra("PW_TYPE", "set_new_payment_password")
            .putIntentExtra("oldPW", password)
            .start()
        finish()
    }
}
