/*
 * Shows one withdrawal record passed in the "order" extra. initView fills the fields from that
 * record at once. For records whose flowType is 10 it also asks the presenter for more detail. The
 * answer arrives in showDetail(WithdrawDetailData), which reveals the remark row with a reason
 * text, while the WalletBalanceDetailData overload leaves the screen as it is.
 */
package com.brasanix.personal.activity

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.fensato.www.base.ZmtMvpActivity
import com.fensato.www.custom.TitleBar
import com.brasanix.personal.R
import com.brasanix.personal.entry.WalletBalanceDetailData
import com.brasanix.personal.entry.WithdrawDetailData
import com.brasanix.personal.entry.WithdrawListBean
import com.brasanix.personal.model.WalletDetailModel
import com.brasanix.personal.mvp.view.WalletDetailView
import com.brasanix.personal.presenter.WalletDetailPresenter
import kotlinx.android.synthetic.main.activity_balance_details.*

/**
 *描述：提现明细详情界面
 */
@Route(path = "/my/withdraw/detail")
class WithdrawDetailsActivity:ZmtMvpActivity<WalletDetailModel, WalletDetailView, WalletDetailPresenter>(), WalletDetailView {
    override fun getTitleBarView(): TitleBar {
        return findViewById(R.id.titleBar)
    }

    override fun getLoadSirView(): Any? {
        return null
    }

    override fun getLayoutUI(): Int {
        return R.layout.activity_balance_details
    }

    override fun initData() { }

    private var order: WithdrawListBean.ResultBean? = null

    override fun initView() {
        initTitleBar("交易详情")
        // The record is kept in order so showDetail can later read its paymentType.
        order = intent.getSerializableExtra("order") as WithdrawListBean.ResultBean
        showOrderDetail(order)
        if (order?.flowType == 10){
            mPresenter?.getWithdrawDetail(order?.bizId!!)
        }
    }

    fun showOrderDetail(result: WithdrawListBean.ResultBean?){
        val type = result?.paymentType
        // paymentType 0 shows the amount with a minus sign in grey and 1 with a plus sign in red,
        // so amountStr "12.00" becomes "-12.00" or "+12.00". Any other value leaves the amount
        // text untouched.
        when(type){
            0->{ // 支出
                tv_money?.text = "-"+result?.amountStr
                tv_money.setTextColor(resources.getColor(R.color.color_666666))
            }
            1->{ // 收入
                tv_money.setTextColor(resources.getColor(R.color.color_fe2c40))
                tv_money?.text = "+"+result?.amountStr
            }
        }
        tv_content?.text = result?.flowTypeName
        tv_time?.text = result?.createTime
        tv_staus?.text = result?.statusName
        tv_balance_numb?.text = result?.planCode
        // These rows start hidden. remark_layout is made visible only in showDetail of a withdrawal.
        order_numb_layout.visibility = View.GONE
        good_layout.visibility = View.GONE
        remark_layout.visibility = View.GONE
        // The copy listener receives the same record shown above.
        tvBalanceCopy?.setOnClickListener(CopyPlanCodeClickListener(this, result))
    }

    override fun showDetail(data: WalletBalanceDetailData) {

    }

    override fun showDetail(data: WithdrawDetailData) {
        val result = data.result
        remark_layout.visibility = View.VISIBLE
        // The label follows the stored order's paymentType: 0 gives the refusal label, and
        // anything else, including a null order, gives the return label.
        if (order?.paymentType == 0){
            tvRemarkLb.text = "拒绝理由"
        }else{
            tvRemarkLb.text = "退还原因"
        }
        // A null refuseReason shows as empty text.
        tv_remark.text = result.refuseReason?:""
        tv_remark.setTextColor(resources.getColor(R.color.color_333333))
    }
}
