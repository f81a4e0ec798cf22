/*
 * Shows one balance record. initData asks the presenter for the record named by the order_id
 * extra. The WalletDetailView callbacks then fill the page through showDetail or show a toast
 * through onError. Both copy buttons get the holder built in showDetail, so they copy from the
 * record on screen.
 */
package com.brasanix.personal.activity

import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.brasanix.personal.R
import com.brasanix.personal.entry.WalletBalanceDetailData
import com.brasanix.personal.entry.WithdrawDetailData
import com.brasanix.personal.model.WalletDetailModel
import com.brasanix.personal.mvp.view.WalletDetailView
import com.brasanix.personal.presenter.WalletDetailPresenter
import com.brasanix.tools.util.ToastUtils
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar

/**
 * 交易详情 of a balance record ("order_id"): amount, kind, time, state, its numbers to copy and its
 * remark.
 */
@Route(path = "/my/wallet/balance/detail")
class BalanceDetailsActivity : ZmtMvpActivity<WalletDetailModel, WalletDetailView, WalletDetailPresenter>(), WalletDetailView {

    override fun getTitleBarView(): TitleBar? = findViewById(R.id.titleBar)

    override fun getLoadSirView(): Any? = null

    override fun getLayoutUI(): Int = R.layout.activity_balance_details

    override fun initData() {
        // A missing extra passes null, and with no presenter nothing is loaded.
        mPresenter?.getWalletDetail(intent.getStringExtra("order_id"))
    }

    override fun initView() {
        initTitleBar("交易详情")
    }

    override fun showDetail(data: WalletBalanceDetailData) {
        val item = kotlin.jvm.internal.Ref.ObjectRef<WalletBalanceDetailData.ResultBean>()
        item.element = data.result
        val money = findViewById<TextView>(R.id.tv_money)
        // A flowType of 2 shows as an outflow: amount 10.00 appears as -10.00 in color_666666. Any
        // other type appears as +10.00 in color_fe2c40.
        money.text = (if (item.element.flowType == 2) "-" else "+") + item.element.amount
        money.setTextColor(resources.getColor(if (item.element.flowType == 2) R.color.color_666666 else R.color.color_fe2c40))
        findViewById<TextView>(R.id.tv_content).text = item.element.flowTypeName
        findViewById<TextView>(R.id.tv_time).text = item.element.updateTime
        // States 1 to 3 have a label, and any other state leaves the text empty.
        findViewById<TextView>(R.id.tv_staus).text = when (item.element.state) {
            1 -> "交易成功"
            2 -> "交易关闭"
            3 -> "退款成功"
            else -> ""
        }
        findViewById<TextView>(R.id.tv_balance_numb).text = item.element.planCode
        findViewById<TextView>(R.id.tvBalanceCopy).setOnClickListener(CopyWalletPlanCodeClickListener(this, item))
        findViewById<TextView>(R.id.tv_order_numb).text = item.element.bizId
        findViewById<TextView>(R.id.tvOrderCopy).setOnClickListener(CopyBizIdClickListener(this, item))
        // The goods block is always hidden on this page.
        findViewById<View>(R.id.good_layout).visibility = View.GONE
        // A null or empty remark hides its whole row; otherwise the remark is shown.
        if (item.element.remark.isNullOrEmpty()) {
            findViewById<View>(R.id.remark_layout).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_remark).text = item.element.remark
        }
    }

    /**
     * Withdraw details are not shown on this page, so this call is ignored.
     */
    override fun showDetail(data: WithdrawDetailData) {
    }

    override fun onError(error: String) {
        ToastUtils.showToast(error)
    }
}
