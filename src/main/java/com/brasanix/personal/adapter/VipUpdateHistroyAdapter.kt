/*
 * Binds rows of the VIP upgrade history onto a BaseDelegateAdapter, choosing which labels, buttons
 * and hint block each row shows. Each bind first makes every optional view visible, then lets the
 * upgrade mode hide some, then lets the order status hide or show more, so the status rules win
 * where both touch a view. Pending rows in countdown mode get a started CountDownTimer handed to
 * the row through setTimer; when it ends it marks the row cancelled and redraws the whole list.
 * The row list starts empty and the item count follows its size.
 */
package com.brasanix.personal.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.CountDownTimer
import android.support.constraint.ConstraintLayout
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.base.BaseDelegateAdapter
import com.brasanix.personal.R
import com.brasanix.personal.entry.VipCenterData
import com.brasanix.personal.entry.VipUpdateHistoryData

import java.text.SimpleDateFormat

/**
 * Vip升级记录adapter适配器
 */
class VipUpdateHistroyAdapter protected constructor() : BaseDelegateAdapter(null, null, 0, 0, 0) {

    /**
     * Rows to display, indexed by adapter position; getItemCount and onBindViewHolder both read
     * it.
     */
    private var datas: ArrayList<VipUpdateHistoryData.ResultBean> = ArrayList()

    /**
     * Starts null and is only exposed through getListBean.
     */
    private var listBean: VipCenterData.ResultBean.ListBean? = null
    /**
     * Formatter for the remaining time in onTick, read through getDateFormat; it starts null, and
     * while it is null the safe call there yields null text.
     */
    private var dateFormat: SimpleDateFormat? = null

    // 定义升级方式
    //在线支付并审核
    private var onlinePayMode: String? = "100"
    //无需支付，通过审核
    private var noActionMode: String? = "101"
    //倒计时支付
    private var timerMode: String? = "102"
    //订单编号不显示
    private var orderCodeHiddenMode: String? = "103"

    // 定义订单状态
    //待付款
    private var paidStatus: String? = "0"
    /**
     * Status "3"; rows in it lose the hint and the hint block, the same as cancelled rows.
     */
    private var closedStatus: String? = "3"
    //待审核
    private var reviewingStatus: String? = "2"
    /**
     * Status "1", which pending countdown rows are switched to when their time runs out or was
     * already zero.
     */
    private var cancelledStatus: String? = "1"
    //已退款
    private var refundedStatus: String? = "4"

    /**
     * Accessor used from the bind and the timer callback to set a row's status to "1".
     */
    fun getCancelledStatus(): String? {
        return cancelledStatus
    }

    fun getDateFormat(): SimpleDateFormat? {
        return dateFormat
    }

    fun getListBean(): VipCenterData.ResultBean.ListBean? {
        return listBean
    }

    /**
     * Runs once per row the list shows; datas[position] throws IndexOutOfBoundsException if the
     * position is past the end of the list.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        var data = datas[position]
        //获取页面上的控件
        val vipName = holder.getView<TextView>(R.id.item_update_history_update_vip_name_value)
        val updateDate = holder.getView<TextView>(R.id.item_update_history_update_vip_date_value)
        val orderCode_key = holder.getView<TextView>(R.id.item_update_history_update_vip_code_key)
        val orderCode_copy = holder.getView<TextView>(R.id.item_update_history_update_vip_code_copy)
        val orderCode = holder.getView<TextView>(R.id.item_update_history_update_vip_code_value)
        val updateMode = holder.getView<TextView>(R.id.item_update_history_update_vip_update_type_value)
        val vipOrderStatus = holder.getView<TextView>(R.id.item_update_history_update_vip_status_value)
        val vipHint = holder.getView<TextView>(R.id.item_update_history_update_vip_hint)
        var updatePayDate = holder.getView<TextView>(R.id.item_update_history_update_vip_pay_date)
        val vipContact = holder.getView<TextView>(R.id.item_update_history_update_vip_contact)
        val vipOpenPay = holder.getView<TextView>(R.id.item_update_history_update_vip_pay)
        val vipOpenPayOrder = holder.getView<TextView>(R.id.item_update_history_update_vip_pay_order)
        val constraintLayout = holder.getView<ConstraintLayout>(R.id.item_update_history_update_vip_constrain)


        var vipHintText = ""
        var orderId = data!!.orderId
        // Remaining time in milliseconds: null or "" gives 0, which makes a pending countdown row
        // cancelled at once; text that is not a number makes toLong throw NumberFormatException.
        var lastTime = if (data!!.lastTime.isNullOrEmpty())
            0L
        else
            data!!.lastTime.toLong()

        //全部展示
        updatePayDate?.visibility = View.VISIBLE
        // The reset is needed because row views are reused: without it a view hidden for an
        // earlier row would stay hidden for this one.
        orderCode_key?.visibility = View.VISIBLE
        orderCode_copy?.visibility = View.VISIBLE
        orderCode?.visibility = View.VISIBLE
        vipOpenPayOrder?.visibility = View.VISIBLE
        vipContact?.visibility = View.VISIBLE
        vipOpenPay?.visibility = View.VISIBLE
        vipHint?.visibility = View.VISIBLE
        constraintLayout?.visibility = View.VISIBLE

        //根据升级方式隐藏和展示不同的控件
        when (data!!.upgradeMode) {
            // Branches compare with equals, and only the first matching branch runs.
            onlinePayMode -> {
                //请在线支付，或者联系顾问完成转账和审核
                vipHintText = "请在线支付，或者联系顾问完成转账和审核"
                // Hint text is set for every online-pay row, but only pending ones ("0") get hint,
                // contact and pay turned on here; the status switch below can still hide the hint.
                if (data!!.status == paidStatus) {
                    vipHint?.visibility = View.VISIBLE
                    vipContact?.visibility = View.VISIBLE
                    vipOpenPay?.visibility = View.VISIBLE
                }
                updatePayDate?.visibility = View.GONE
                vipOpenPayOrder?.visibility = View.GONE
            }
            // Mode "101" changes nothing, so the row shows what the reset and the status switch
            // leave; for example status "2" shows the contact button and the review hint.
            noActionMode -> {

            }
            timerMode -> {
                //倒计时支付
                if (data!!.status == paidStatus) {
                    updatePayDate?.visibility = View.VISIBLE
                    vipOpenPayOrder?.visibility = View.VISIBLE
                    // A new timer starts on every bind of a pending row, using the full remaining
                    // lastTime. With no time left, the row is marked cancelled directly during the bind.
                    if (lastTime <= 0L) {
                        // Setting the status here, before the status switch below runs, sends this
                        // row into the cancelled branch, which hides the hint and the hint block
                        // in this same bind.
                        data.status = getCancelledStatus()
                    } else data!!.setTimer(
                            object : CountDownTimer(lastTime, (1000).toLong()) {
                                override fun onTick(millisUntilFinished: Long) {
                                    lastTime = millisUntilFinished
                                    updatePayDate?.text = getDateFormat()?.format(millisUntilFinished)
                                }

                                override fun onFinish() {
                                    data.status = getCancelledStatus()
                                    // notifyDataSetChanged rebinds every row, not only this one;
                                    // this row then takes the cancelled path.
                                    notifyDataSetChanged()
                                }
                            }.start()
                    )
                }
                // Countdown rows hide contact, pay and hint here whatever their status; only the
                // review status below turns contact back on.
                vipContact?.visibility = View.GONE
                vipOpenPay?.visibility = View.GONE
                vipHint?.visibility = View.GONE
            }

            // The copy button is hidden along with the number, so the order id cannot be copied
            // from such a row.
            orderCodeHiddenMode -> {
                //订单编号不显示
                orderCode_key?.visibility = View.GONE
                orderCode_copy?.visibility = View.GONE
                orderCode?.visibility = View.GONE
            }
            else -> {
                //当上面几种模式都不是该程序会隐藏掉提示等信息
                vipHint?.visibility = View.GONE
                // An unknown or null upgrade mode lands here, since none of the mode strings match
                // it.
                constraintLayout?.visibility = View.GONE
            }
        }






        //根据订单状态隐藏和展示不同的控件
        when (data!!.status) {
            // Pending rows keep whatever the mode switch left.
            paidStatus -> {
                //待付款
            }
            closedStatus -> {
                vipHint?.visibility = View.GONE
                constraintLayout?.visibility = View.GONE
            }
            reviewingStatus -> {
                //待审核
                vipContact.visibility = View.VISIBLE
                updatePayDate.visibility = View.GONE
                vipOpenPay.visibility = View.GONE
                vipOpenPayOrder.visibility = View.GONE
                vipHintText = "已完成线下转账，正在为您审核中…"
            }
            cancelledStatus -> {
                vipHint?.visibility = View.GONE
                constraintLayout?.visibility = View.GONE

            }
            refundedStatus -> {
                //已退款


            }
            else -> {
                //状态码错误


            }
        }

        //给数据进行绑定
        vipName?.setText(data!!.upgradeVipLevelName)
        // Text is set after all visibility choices, so hidden views still receive their text.
        updateDate?.setText(data!!.time)
        orderCode?.setText(orderId)
        updateMode?.setText(data!!.upgradeModeDesc)
        vipOrderStatus?.setText(data!!.statusDesc)
        // vipHintText stays empty unless online-pay mode or review status set it; the review text
        // wins because its switch runs second.
        vipHint?.setText(vipHintText)
        //点击事件
        orderCode_copy?.setOnClickListener {
            // Uses the clicked view's context; orderId was captured during this bind, so the copy
            // gives the number of the row last bound to this view.
            val clipboardManager = it.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboardManager.setPrimaryClip(ClipData.newPlainText(null, orderId))
        }
        vipContact?.setOnClickListener { }
        vipOpenPay?.setOnClickListener { }
        vipOpenPayOrder?.setOnClickListener { }

    }

    /**
     * Number of entries in datas, which sets the positions onBindViewHolder is asked for.
     */
    override fun getItemCount(): Int {
        return datas!!.size
    }

}
