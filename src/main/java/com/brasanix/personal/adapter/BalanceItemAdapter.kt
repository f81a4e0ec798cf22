/*
 * Binds wallet balance records to list rows. Each row shows the update time, the flow type name, a
 * signed and coloured amount, and a text for the transaction state. The nested ViewHolder finds
 * its four TextViews once when it is built, and convert then reaches them through its getters.
 */
package com.brasanix.personal.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasanix.personal.R
import com.brasanix.personal.entry.WalletBalanceData

/**
 * 余额列表适配器
 */
class BalanceItemAdapter(data: List<WalletBalanceData.ResultBean>?)
    : BaseQuickAdapter<WalletBalanceData.ResultBean, BalanceItemAdapter.ViewHolder>(R.layout.item_balance_layout, data) {

    //交易状态 1交易成功 2交易关闭 3退款成功
    private val successText = "交易成功"
    private val closedText = "交易关闭"
    private val refundText = "退款成功"

    @SuppressLint("SetTextI18n")
    override fun convert(helper: ViewHolder?, item: WalletBalanceData.ResultBean?) {
        // A null item sets both texts to null, which a TextView shows as empty.
        helper?.getTimeView()?.text = item?.updateTime
        helper?.getContentView()?.text = item?.flowTypeName
        //金额 根据不同的流水类型来区别
        when (item?.flowType) {
            // Only flowType 2 gets a minus sign and color_666666. Types 1 and 3, null and any
            // other value show a plus sign in color_f1625c. For example, flowType 2 with amount 10
            // shows "-10".
            1 -> {
                helper?.getMoneyView()?.setTextColor(mContext.resources.getColor(R.color.color_f1625c))
                helper?.getMoneyView()?.text = "+" + item?.amount
            }
            2 -> {
                helper?.getMoneyView()?.setTextColor(mContext.resources.getColor(R.color.color_666666))
                helper?.getMoneyView()?.text = "-" + item?.amount
            }
            3 -> {
                helper?.getMoneyView()?.setTextColor(mContext.resources.getColor(R.color.color_f1625c))
                helper?.getMoneyView()?.text = "+" + item?.amount
            }
            else -> {
                helper?.getMoneyView()?.setTextColor(mContext.resources.getColor(R.color.color_f1625c))
                helper?.getMoneyView()?.text = "+" + item?.amount
            }
        }
        // States 1, 2 and 3 map to the success, closed and refund texts. Any other or null state
        // sets an empty text, so a reused row never keeps an old status.
        val tempStateName = when (item?.state) {
            1 -> successText
            2 -> closedText
            3 -> refundText
            else -> ""
        }
        helper?.getStatusView()?.text = tempStateName
    }

    inner class ViewHolder(view: View) : BaseViewHolder(view) {
        private var statusView: TextView? = null
        private var contentView: TextView? = null
        private var timeView: TextView? = null
        private var moneyView: TextView? = null

        /**
         * bindViews must run here, before any getter is called, or the getters would return null.
         */
        init {
            bindViews(view)
        }

        fun getStatusView(): TextView? {
            return statusView
        }

        fun getMoneyView(): TextView? {
            return moneyView
        }

        fun getTimeView(): TextView? {
            return timeView
        }

        fun getContentView(): TextView? {
            return contentView
        }

        private fun bindViews(view: View) {
            timeView = getView<TextView>(R.id.tv_time)
            statusView = getView<TextView>(R.id.tv_status)
            contentView = getView<TextView>(R.id.tv_content)
            moneyView = getView<TextView>(R.id.tv_money)
        }

    }
}
