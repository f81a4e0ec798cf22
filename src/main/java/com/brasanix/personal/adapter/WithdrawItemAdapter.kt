package com.brasanix.personal.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasanix.personal.R
import com.brasanix.personal.entry.WithdrawListBean

/**
 * Binds balance flow rows. Each row shows the update time, flow type name, status name and amount.
 * paymentType sets the amount's sign and colour: 0 gives a minus sign in grey (color_666666) and 1
 * gives a plus sign in color_fe2c40. The ViewHolder looks up its four TextViews once, when it is
 * built.
 */
class WithdrawItemAdapter(data: List<WithdrawListBean.ResultBean>?) : BaseQuickAdapter<WithdrawListBean.ResultBean, WithdrawItemAdapter.ViewHolder>(R.layout.item_balance_layout, data) {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: ViewHolder?, item: WithdrawListBean.ResultBean?) {
        helper?.timeView?.setText(item?.updateTime)
        helper?.contentView?.setText(item?.flowTypeName)
        // For a paymentType other than 0 or 1, or a null one, the amount view is not touched, so a
        // reused holder keeps its earlier text and colour. For example, type 0 with amountStr
        // "12.50" shows "-12.50".
        when(item?.paymentType){
            0->{
                helper?.moneyView?.setText("-${item?.amountStr}")
                helper?.moneyView?.setTextColor(mContext.getResources().getColor(R.color.color_666666))
            }
            1->{
                helper?.moneyView?.setTextColor(mContext.getResources().getColor(R.color.color_fe2c40))
                helper?.moneyView?.setText("+${item?.amountStr}")
            }
        }
        helper?.statusView?.setText(item?.statusName)
    }

    /**
     * Inner class, so it can be built only through an adapter instance.
     */
    inner class ViewHolder(view: View) :BaseViewHolder(view){
        var timeView:TextView? = null
            private set
        var contentView:TextView? = null
            private set
        var statusView:TextView? = null
            private set
        var moneyView:TextView? = null
            private set
        /**
         * The views are looked up once here, so convert only sets text and colour on stored
         * references. The private setters keep other code from swapping them.
         */
        init {
            bindViews(view)
        }

        private fun bindViews(view: View) {
            timeView = getView(R.id.tv_time)
            statusView =  getView(R.id.tv_status)
            contentView =  getView(R.id.tv_content)
            moneyView = getView(R.id.tv_money)
        }
    }
}
