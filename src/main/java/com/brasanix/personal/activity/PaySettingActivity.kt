/*
 * Payment settings menu with two rows, one for setting the password and one for retrieving it.
 * Each row gets its own listener class built with this activity. The screen uses the base model
 * and presenter and makes no requests of its own.
 */
package com.brasanix.personal.activity

import com.miteria.common.baseUI.BasePresenter
import com.miteria.common.baseUI.BaseModel
import android.widget.RelativeLayout
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.brasanix.personal.R
import com.brasanix.personal.mvp.view.PaySettingView

class PaySettingActivity : ZmtMvpActivity<BaseModel<*>, PaySettingView, BasePresenter<BaseModel<*>, PaySettingView>>(), PaySettingView {

    override fun getTitleBarView(): TitleBar {
        return findViewById(R.id.titleBar)
    }

    override fun getLoadSirView(): Any? {
        return null
    }

    override fun getLayoutUI(): Int {
        return R.layout.activity_paysetting_layout
    }

    override fun initData() {
    }

    override fun initView() {
        initTitleBar("支付设置")
        // The two rows use different listener classes, and the screen each row opens is decided
        // inside those listeners.
        findViewById<RelativeLayout>(R.id.setting_password_layout)
            .setOnClickListener(PaySettingClickListener(this))
        findViewById<RelativeLayout>(R.id.retrieve_password_layout)
            .setOnClickListener(PaySettingPhoneCheckListener(this))
    }
}
