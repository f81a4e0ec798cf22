/*
 * Binds the VIP upgrade history list into a RecyclerView, deciding per row which labels, buttons
 * and hint block are shown, first from the upgrade mode and then from the order status. Pending
 * countdown rows get one CountDownTimer per adapter position, kept in timers, while countdownViews
 * maps each position to the TextView now showing its time, so a timer writes only to a view still
 * bound to its row. Binding first unregisters a reused view from the row it showed before. When a
 * timer ends it marks the row closed and rebinds that position; clearTimers cancels all timers and
 * empties both maps.
 */
package com.brasanix.personal.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.CountDownTimer
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.RecyclerView
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.brasanix.personal.R
import com.brasanix.personal.entry.VipCenterData
import com.brasanix.personal.entry.VipUpdateHistoryData

import java.text.SimpleDateFormat
import java.util.TimeZone

/**
 * Binds upgrade history rows and keeps countdown timers keyed per row. Call clearTimers to
 * stop them.
 */
class VipUpdateHistroyListAdapter : RecyclerView.Adapter<VipUpdateHistroyListAdapter.ViewHolder>{
    /**
     * Used to inflate rows and to reach the clipboard service.
     */
    private lateinit var context: Context
    /**
     * Holds the caller's list object itself, not a copy, so status changes made by the timers show
     * up in that list.
     */
    private lateinit var datas:ArrayList<VipUpdateHistoryData.ResultBean>

    /**
     * Only exposed through getListBean; binding never reads it.
     */
    private var listBean:VipCenterData.ResultBean.ListBean = VipCenterData.ResultBean.ListBean()

    constructor(mContext: Context,datas:ArrayList<VipUpdateHistoryData.ResultBean>) {
        this.context = mContext
        this.datas = datas
    }

    //对应{'100':在线支付并审核  ,'101':无需支付，通过审核  ,'102':倒计时支付  ,'103':订单编号不显示}
    //在线支付并审核
    private val modeOnlinePay = "100"
    //无需支付，通过审核
    private val modeReview = "101"
    //倒计时支付
    private val modeCountdown = "102"
    //订单编号不显示
    private val modeOrderHidden = "103"


    //待付款
    private val statusPending="0"
    private val statusCancelled="1"
    //待审核
    private val statusReviewing="2"
    //已关闭
    private val statusClosed="3"
    //已退款
    private val statusRefunded="4"

    /**
     * Formats remaining millis as minutes and seconds, with UTC keeping the device offset out:
     * 125000 ms prints "02:05". Hours are not shown, so 3725000 ms also prints "02:05".
     */
    private var timeFormat: SimpleDateFormat? = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
    /**
     * Threshold in ms: pending countdown rows with more than this left get a timer, and rows with
     * less show countdownText.
     */
    private val countdownInterval :Long = 1000

    /**
     * Shown in place of a running time when under one second is left.
     */
    private val countdownText = "倒计时00:00"


    fun getContext(): Context? {
        return context
    }

    /**
     * Used by onFinish to mark an expired row closed ("3").
     */
    fun getStatusClosed(): String? {
        return statusClosed
    }
    fun getTimeFormat(): SimpleDateFormat? {
        return timeFormat
    }

    fun getListBean():VipCenterData.ResultBean.ListBean{
        return listBean
    }


    /**
     * Inflates without attaching, since RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_vip_update_history,parent,false))
    }

    override fun getItemCount(): Int {
       return datas!!.size
    }
    /**rv中存放当前倒计时的条目的控计时器们*/
    private val timers = SparseArray<CountDownTimer>()
    /**rv中当前显示倒计时的控件们*/
    val countdownViews = SparseArray<TextView>()

    /**
     * position is also the key under which this row's timer and countdown view are stored.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var resultBean = datas!!.get(position)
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
        var vipHintText=""

        var orderId = resultBean.orderId

        // Remaining time in ms; null or "" gives 0, which counts as under the threshold, and text
        // that is not a number makes toLong throw NumberFormatException.
        var lastTime = if(resultBean.lastTime.isNullOrEmpty()) 0L else resultBean!!.lastTime!!.toLong()

        // A reused view stops showing the countdown of the row it showed before; that row's timer
        // runs on.
        val shownRow = countdownViews.indexOfValue(updatePayDate)
        // indexOfValue matches by reference, so only the entry holding this exact TextView is
        // removed.
        if (shownRow >= 0) countdownViews.removeAt(shownRow)


        // Reset before the switches: pay and contact views on, hint and hint block off, so each
        // branch only states its differences.
        updatePayDate?.visibility = View.VISIBLE
        vipOpenPayOrder?.visibility = View.VISIBLE
        vipContact?.visibility = View.VISIBLE
        vipOpenPay?.visibility = View.VISIBLE
        vipHint?.visibility = View.GONE
        constraintLayout?.visibility = View.GONE
        val upgradeMode = resultBean.upgradeMode
        when (upgradeMode) {
            // 在线支付并审核
            modeOnlinePay -> {
                //请在线支付，或者联系顾问完成转账和审核
                vipHintText = "请在线支付，或者联系顾问完成转账和审核"

                // Pending online-pay rows are the only ones for which this branch opens the hint
                // and its block.
                if(resultBean.status == statusPending){
                    vipHint?.visibility = View.VISIBLE
                    vipContact?.visibility = View.VISIBLE
                    vipOpenPay?.visibility = View.VISIBLE
                    constraintLayout?.visibility = View.VISIBLE
                }
                updatePayDate?.visibility = View.GONE
                vipOpenPayOrder?.visibility = View.GONE
            }

            modeReview ->  {

            }

            //倒计时支付
            modeCountdown ->  {
                if(resultBean.status == statusPending){
                    constraintLayout?.visibility = View.VISIBLE
                    updatePayDate?.visibility = View.VISIBLE
                    vipOpenPayOrder?.visibility = View.VISIBLE
                    // For example lastTime "90000" starts a timer showing "01:30" and counting
                    // down; "1000" or less skips the timer and shows countdownText.
                    if (lastTime > countdownInterval) {
                        // 剩余时间大于一秒时显示倒计时
                        countdownViews.put(position, updatePayDate)
                        // One timer per position: a rebind after scrolling keeps the running timer
                        // and only registers the new view above, so the count does not restart.
                        if (timers.get(position) == null) {
                            timers.put(position, object : CountDownTimer(lastTime, 1000L) {
                                override fun onTick(millisUntilFinished: Long) {
                                    lastTime = millisUntilFinished
                                    // The view is looked up on every tick, so once the view has
                                    // gone to another row the lookup gives null and nothing is
                                    // written.
                                    countdownViews.get(position)?.text = getTimeFormat()?.format(millisUntilFinished)
                                }

                                override fun onFinish() {
                                    // Changes the shared list entry; the rebind then goes through
                                    // the closed branch, and since the row is no longer pending
                                    // its block stays hidden.
                                    resultBean.status = getStatusClosed()
                                    // Only this position is rebound, not the whole list.
                                    notifyItemChanged(position)
                                }
                            }.start())
                        }
                    } else {
                        // A lastTime of exactly 1000 also comes here, as the check above is
                        // strict.
                        updatePayDate.text=countdownText
                    }
                }

                //隐藏底部提示
                vipContact?.visibility = View.GONE
                vipOpenPay?.visibility = View.GONE
                vipHint?.visibility = View.GONE
            }
            //隐藏订单编号
            modeOrderHidden ->  {
                orderCode_key?.visibility = View.GONE
                orderCode_copy?.visibility = View.GONE
                orderCode?.visibility = View.GONE
            }
            else ->{
                vipHint?.visibility = View.GONE
                constraintLayout?.visibility = View.GONE
            }
        }

        when (resultBean.status) {
            //待付款
            statusPending ->  {

            }

            // Cancelled rows hide the hint and its block whatever the mode chose.
            statusCancelled -> {

                vipHint?.visibility = View.GONE
                constraintLayout?.visibility = View.GONE

            }


            //待审核
            statusReviewing ->  {
                // Review status turns on contact, hint and block even for countdown rows, and
                // replaces the hint text.
                vipContact?.visibility = View.VISIBLE
                vipHint?.visibility = View.VISIBLE
                updatePayDate?.visibility = View.GONE
                vipOpenPay?.visibility = View.GONE
                vipOpenPayOrder?.visibility = View.GONE
                vipHintText = "已完成线下转账，正在为您审核中…"

                constraintLayout?.visibility = View.VISIBLE

            }
            // Closed hides only the hint; the block keeps the mode's choice.
            statusClosed -> {

                vipHint?.visibility = View.GONE

            }

            //已退款
            statusRefunded ->{
                // Refunded rows lose the pay button only.
                vipOpenPay?.visibility = View.GONE


            }

        }
        // Runs for every mode: any row with under one second left, including rows with no
        // lastTime, gets countdownText in the pay date view, whether shown or not.
        if (lastTime < countdownInterval) {
            // 将“倒计时00:00”字符串显示到updatePayDate控件上
            updatePayDate.text=countdownText
        }



        //给数据进行绑定
        vipName?.text = resultBean.upgradeVipLevelName
        updateDate?.text = resultBean.time
        // An empty order id hides the order number group in any mode.
        if(orderId.length == 0){

            orderCode_key?.visibility = View.GONE
            orderCode_copy?.visibility = View.GONE
            orderCode?.visibility = View.GONE

        }
        orderCode?.text = orderId
        updateMode?.text = resultBean.upgradeModeDesc
        vipOrderStatus?.text = resultBean.statusDesc
        // Empty unless online-pay mode or review status set it; the review text wins because its
        // switch runs second.
        vipHint?.text = vipHintText

        //点击事件
        orderCode_copy?.setOnClickListener {
            // Uses the adapter's context; orderId was captured during this bind, so the copy gives
            // the number of the row last bound here.
            val clipboardManager = getContext()?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboardManager.setPrimaryClip(ClipData.newPlainText(null, orderId))
        }
        vipContact?.setOnClickListener { }
        vipOpenPay?.setOnClickListener { }
        vipOpenPayOrder?.setOnClickListener { }

    }

    /**
     * 清空全部Timer
     */
    fun clearTimers(){

        // Walks by index and keyAt, cancelling each stored timer so none of their callbacks fire
        // later.
        for (i in 0 until timers.size()) {
            val cdt = timers.get(timers.keyAt(i))
            cdt?.cancel()
        }
        // 清空timers和countdownViews数组
        timers.clear()
        // A later bind of a pending countdown row starts a fresh timer from the bean's lastTime,
        // because onTick only updates the bind's local copy.
        countdownViews.clear()

    }


    class ViewHolder(view:View):RecyclerView.ViewHolder(view){
      /**
       * findViewById runs on every call with no caching, so each bind looks up every view again.
       */
      fun <T: View> getView(id:Int):T{
            return itemView.findViewById(id)
        }
    }

    companion object

}
