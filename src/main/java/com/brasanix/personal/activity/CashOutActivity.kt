/*
 * Withdraws earnings to the user's linked Ali account. initData shows loading and asks the
 * presenter for the account info. showAliPayInfo then uses the available amount as the hint and
 * the input limit, and labels the bind button as bind or change. An AliLoginMessage with status 1
 * triggers binding, and showBindResult updates the shown account from the result. submitWithdraw
 * sends the phone and nickname from preferences with the typed amount, and the screen closes once
 * onWithdrawSubmitted reports success.
 */
package com.brasanix.personal.activity

import android.text.InputFilter
import android.text.TextUtils
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.fensato.www.eventbus.AliLoginMessage
import com.brasanix.personal.R
import com.brasanix.personal.entry.AliPayInfoData
import com.brasanix.personal.entry.BindAliData
import com.zallalin.shop.bean.ReturnData
import com.brasanix.personal.model.AliAccountModel
import com.brasanix.personal.presenter.AliAccountPresenter
import com.brasanix.personal.mvp.view.AliAccountView
import com.brasanix.personal.utils.DecimalInputFilter
import com.brasanix.pay.flow.PayManager
import com.brasanix.tools.prefs.AppPrefs
import com.zallalin.mitao.network.net.http.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 功能描述: 收益提现
 */
class CashOutActivity : ZmtMvpActivity<AliAccountModel, AliAccountView, AliAccountPresenter>(), AliAccountView {
    override fun getTitleBarView(): TitleBar? {
        return findViewById(R.id.titleBar)
    }

    override fun getLoadSirView(): Any {
        return findViewById<LinearLayout>(R.id.base_layout)
    }

    override fun getLayoutUI(): Int {
        return R.layout.activity_cash_out
    }


    var withdrawing = false

    /**
     * Taken from the server's availAmount and used both in the hint and as the input filter's
     * maximum.
     */
    var availableAmount = 0.0
    /**
     * Empty until an account is known from showAliPayInfo or showBindResult.
     */
    var aliAccount = ""

    override fun initData() {
        showLoading()
        mPresenter?.loadAliAccount()
    }

    override fun initView() {
        this@CashOutActivity.initTitleBar("收益提现")
        // Paired with the unregister in onDestroy, so onEventMessage stops once the screen is
        // gone.
        EventBus.getDefault().register(this)
        findViewById<EditText>(R.id.et_money).addTextChangedListener(CashOutTextWatcher(this))
        findViewById<TextView>(R.id.tv_bind).setOnClickListener(CashOutPayClickListener(this))
        findViewById<TextView>(R.id.tv_sure).setOnClickListener(CashOutClickHandler(this))
    }


    fun submitWithdraw() {
        withdrawing = true
        // The text is read as a Float, so the amount is sent as a number: "12.5" becomes 12.5f.
        var money = findViewById<EditText>(R.id.et_money).text.toString().toFloat()

        val params = HashMap<String, Any>()
        params.put("phone", AppPrefs.getString("user_tel"))
        params.put("nickName", AppPrefs.getString("user_nickname"))
        params.put("amount", money)

        mPresenter?.withdrawToAli(params)
    }

    override fun showAliPayInfo(result: AliPayInfoData) {
        showSuccess()
        availableAmount = result.result.availAmount.toDouble()
        findViewById<EditText>(R.id.et_money).hint = "可提现收益$availableAmount" + "元"
        // The fill-all listener is attached only after the available amount is known.
        findViewById<TextView>(R.id.tv_all_out).setOnClickListener(CashOutMoneyFillListener(this))
        if (!TextUtils.isEmpty(result.result.txAliAccount)) {
            aliAccount = result.result.txAliAccount
            findViewById<TextView>(R.id.tv_account).text = result.result.txAliNickName
            findViewById<TextView>(R.id.tv_bind).text = "更换"
        } else {
            findViewById<TextView>(R.id.tv_bind).text = "绑定"
        }
        //<editor-fold defaultstate="collapsed" desc="设置两位小数">
        val filter = DecimalInputFilter().apply {
            setDecimalPlaces(2)
            setMaxValue(availableAmount)
        }
        // Assigning filters replaces any filters the field had with this single one.
        findViewById<EditText>(R.id.et_money).filters = arrayOf<InputFilter>(filter)
        //</editor-fold>
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        PayManager.finishActivity(this)
    }

    /**
     * ASYNC delivery runs on a background thread, so this only forwards to the presenter and
     * leaves view changes to showBindResult.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEventMessage(status: AliLoginMessage) {
        if (status.status == 1) {
            mPresenter?.bindAli(status.aliAccount)
        }
    }

    override fun showBindResult(result: BindAliData) {
        aliAccount = result.result.txAliAccount
        findViewById<TextView>(R.id.tv_account).text = result.result.txAliNickName
        findViewById<TextView>(R.id.tv_bind).text = "更换"
    }

    override fun onWithdrawSubmitted(result: ReturnData) {
        ToastUtils.show("您的提现申请已提交，请耐心等待审核！")
        finish()
    }

    override fun onError(error: String) {
        ToastUtils.show(error)
    }

    /**
     * Clearing the flag allows another attempt; onError only shows the message.
     */
    override fun onWithdrawFailed(error: String) {
        ToastUtils.show(error)
        withdrawing = false
    }
}
