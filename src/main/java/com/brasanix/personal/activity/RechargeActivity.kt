/*
 * Wallet top-up screen. It loads member info to learn the minimum amount and the upgrade hint,
 * checks the entered amount, asks the presenter to create a recharge order, and passes the
 * returned order id to PayManager for the chosen channel. Payment results arrive as EventBus
 * EventMessage events, which re-enable the submit button and either close the screen or show a
 * failure toast. The EventBus registration made in initData is undone in onDestroy.
 */
package com.brasanix.personal.activity

import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.fensato.www.eventbus.EventMessage
import com.brasanix.personal.R
import com.brasanix.personal.entry.MemberInfoData
import com.brasanix.personal.entry.RechargeData
import com.brasanix.personal.model.MemberModel
import com.brasanix.personal.mvp.view.MemberView
import com.brasanix.personal.presenter.MemberPresenter
import com.brasanix.personal.utils.AmountInputFilter
import com.brasanix.pay.flow.PayManager
import com.zallalin.mitao.network.net.http.ToastUtils
import com.brasanix.tools.log.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/my/wallet/recharge")
class RechargeActivity : ZmtMvpActivity<MemberModel, MemberView, MemberPresenter>(), MemberView {
    /**
     * Null until initData binds it, so startPayment does nothing before then.
     */
    private var payHelper: PayManager? = null
    /**
     * Sent with the order and again to PayManager; it is public so code outside this class can
     * switch it between "WX" and "ALI".
     */
    var payChannel = "WX"
    /**
     * Stays 0 until showMemberInfo runs, so a submit before member info arrives accepts any
     * non-empty amount.
     */
    private var minRecharge = 0f

    override fun getTitleBarView(): TitleBar {
        return findViewById(R.id.titleBar)
    }

    override fun getLoadSirView(): Any? {
        return findViewById<RelativeLayout>(R.id.base_layout)
    }

    override fun getLayoutUI(): Int {
        return R.layout.activity_recharge_layout
    }

    override fun initData() {
        payHelper = PayManager.getInstance(baseContext).bindActivity(this)
        EventBus.getDefault().register(this)
        mPresenter?.loadMemberInfo()
    }

    override fun initView() {
        initTitleBar("余额充值")
        findViewById<TextView>(R.id.tv_sure).setOnClickListener(RechargeSubmitClickListener(this))
        findViewById<EditText>(R.id.et_cost).filters = arrayOf<InputFilter>(AmountInputFilter())
        findViewById<LinearLayout>(R.id.wechat_pay_layout).setOnClickListener(RechargeWechatClickListener(this))
        findViewById<LinearLayout>(R.id.alipay_layout).setOnClickListener(RechargeAlipayClickListener(this))
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(RechargeNoticeCloseClickListener(this))
    }

    fun submitRecharge(){
        val price = findViewById<EditText>(R.id.et_cost).text.toString()
        if(TextUtils.isEmpty(price)){
            ToastUtils.show("填入充值金额")
            return
        }
        //判断是否输入金额小于minRecharge
        if(price.toFloat() < minRecharge) {
            // For example, 30 against a minimum of 50 lands here, and the message shows the float
            // form, "50.0", so no order is created.
            ToastUtils.show("充值金额不可小于${minRecharge}元")
            return
        }
        // Stops repeat submits until onError or a payment event makes the button clickable again.
        findViewById<TextView>(R.id.tv_sure).isClickable = false
        val params = HashMap<String,String>()
        params["payChanel"] = payChannel
        // The raw field text is sent rather than the parsed float, so "50.00" goes out exactly as
        // typed.
        params["payCost"] = findViewById<EditText>(R.id.et_cost).text.toString()
        mPresenter?.recharge(params)
    }

    override fun onError(error: String) {
        findViewById<TextView>(R.id.tv_sure).isClickable = true
        ToastUtils.show(error)
        showNetWork()
    }

    override fun startPayment(data: RechargeData) {
        // Uses the current payChannel, the same field that was put in the order params.
        payHelper?.recharge(data.result.orderId,"",payChannel)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(status: EventMessage){
        // Every event re-enables the button, including statuses other than 9 and 10, which are
        // otherwise ignored.
        findViewById<TextView>(R.id.tv_sure).isClickable = true
        when(status.status){
            9 -> {
                Logger.info("充值成功！")
                finish()
            }
            10 -> {
                //支付失败
                ToastUtils.show("付款失败，请重试！")
            }
        }
    }

    override fun showMemberInfo(data: MemberInfoData) {
        showSuccess()
        // The hint shows only when the remaining amount is above zero: "200" shows it, "0" hides
        // it.
        if (data.result.nextLevelVipNeedMoney.toDouble() > 0) {
            findViewById<RelativeLayout>(R.id.notice_layout).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_notice).text = "一次充值${data.result.nextLevelVipNeedMoney}元可升级为${data.result.nextVipLevelName}"
        } else {
            findViewById<RelativeLayout>(R.id.notice_layout).visibility = View.GONE
        }
        // An empty value from the server means no floor (0). Any other value becomes the limit
        // checked in submitRecharge.
        minRecharge = if(TextUtils.isEmpty(data.result.nowVipLevelMinRechargedMoney))
            0f else data.result.nowVipLevelMinRechargedMoney.toFloat()
        findViewById<TextView>(R.id.tv_limit).text = "最低充值为${minRecharge}元"
    }

    /**
     * Only swaps the selected and unselected icons. Values other than "WX" or "ALI" change
     * nothing, and payChannel is not set here.
     */
    fun updatePayChannelIcons(payChannel: String) {
        when(payChannel){
            "WX" ->{
                //更换选中图标
                findViewById<ImageView>(R.id.iv_wechat_pay).setImageDrawable(resources.getDrawable(R.drawable.select_p))
                findViewById<ImageView>(R.id.iv_alipay_pay).setImageDrawable(resources.getDrawable(R.drawable.select_n))
            }
            "ALI" -> {
                findViewById<ImageView>(R.id.iv_wechat_pay).setImageDrawable(resources.getDrawable(R.drawable.select_n))
                findViewById<ImageView>(R.id.iv_alipay_pay).setImageDrawable(resources.getDrawable(R.drawable.select_p))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the PayManager binding made in initData and stops event delivery to this
        // screen.
        PayManager.finishActivity(this)
        EventBus.getDefault().unregister(this)
    }
}
