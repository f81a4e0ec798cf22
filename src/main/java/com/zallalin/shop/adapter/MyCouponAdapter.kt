/*
 * Renders coupon rows: the ctype value picks how the value area looks, either a price or discount
 * text with mixed font sizes, or a fixed icon, and the adapter-wide status field then colours the
 * whole row as usable or greyed out. Name, rules and validity date are always set, and the
 * minimum-spend line appears only for a positive limitMoney. Because status belongs to the adapter
 * rather than the item, every row is drawn with the same status, and it must be set before the
 * list binds or is refreshed to take effect.
 */
package com.zallalin.shop.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasanix.tools.util.ImageUrlUtils
import com.zallalin.shop.R
import com.zallalin.shop.bean.CouponData

class MyCouponAdapter(data: List<CouponData.ResultBean>?) : BaseQuickAdapter<CouponData.ResultBean, MyCouponAdapter.ViewHolder>(R.layout.item_my_coupon_list, data as MutableList<CouponData.ResultBean>?) {
    /**
     * Shared by every row: "0" draws the usable style; "1" and any other value draw the greyed
     * style, with different stamps.
     */
    var status = ""

    override fun convert(helper: ViewHolder, item: CouponData.ResultBean) {
        when (item.ctype) {
            "mj" -> {
                helper.setVisible(R.id.tv_unit, true)
                helper.setVisible(R.id.iv_coupon, false)
                helper.setText(R.id.tv_unit, item.name)
                var text = ""
                if (!TextUtils.isEmpty(item.money)) {
                    text = ImageUrlUtils.getFromatPrice(item.money.toDouble())
                }
                text = "\u00A5$text"
                val sp = SpannableString(text)
                // The sign sits at index 0, so for "¥X" the span 0..1 makes the sign 14sp and the
                // span 1..end makes the amount 27sp.
                sp.setSpan(AbsoluteSizeSpan(14,true),0 ,  text.indexOf("\u00A5") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                sp.setSpan(AbsoluteSizeSpan(27,true),  text.indexOf("\u00A5") + 1, text.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                helper.setText(R.id.tv_unit, sp)
            }
            "zk" -> {
                helper.setVisible(R.id.tv_unit, true)
                helper.setVisible(R.id.iv_coupon, false)
                var text = ""
                if (!TextUtils.isEmpty(item.discount)) {
                    text =ImageUrlUtils.getFromatPrice(item.discount.toDouble())
                }
                // Discount coupon: the number is 27sp and the trailing "折" 14sp. For "8.5折"
                // (length 4), characters 0..3 are large and 3..4 small; an empty discount leaves
                // just "折" with an empty large span.
                text = "${text}折"
                val sp = SpannableString(text)
                sp.setSpan(AbsoluteSizeSpan(27,true),0,  text.length - 1 , Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                sp.setSpan(AbsoluteSizeSpan(14,true),text.length - 1 , text.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                helper.setText(R.id.tv_unit, sp)
            }
            "yf" -> {
                // Free-shipping and group coupons show an icon in place of the text value, and the
                // icon variant follows status. A ctype not handled here changes neither tv_unit
                // nor iv_coupon, so those views keep the state the recycled holder last had.
                helper.setVisible(R.id.tv_unit, false)
                helper.setVisible(R.id.iv_coupon, true)
                if ("0" == status) helper.setImageResource(R.id.iv_coupon, R.drawable.ic_coupon_free_normal)
                else helper.setImageResource(R.id.iv_coupon, R.drawable.ic_coupon_free_no)
            }
            "pt" -> {
                helper.setVisible(R.id.tv_unit, false)
                helper.setVisible(R.id.iv_coupon, true)
                if ("0" == status) helper.setImageResource(R.id.iv_coupon, R.drawable.ic_coupon_group_normal)
                else helper.setImageResource(R.id.iv_coupon, R.drawable.ic_coupon_group_no)
            }
        }
        helper.setText(R.id.tv_content, item.name)
        helper.setText(R.id.tv_rules, item.remark)
        helper.setText(R.id.tv_time, "有效日期:${item.availableDate}")

        if (!TextUtils.isEmpty(item.limitMoney)
                && item.limitMoney.toDouble() > 0) {
            helper.setVisible(R.id.tv_limit_num, true)
            helper.setText(R.id.tv_limit_num, "满${ImageUrlUtils.getFromatPrice(item.limitMoney.toDouble())}元可用")
        } else {
            helper.setVisible(R.id.tv_limit_num, false)
        }

        // status "0": coupon is usable, anything else is shown greyed out
        if ("0" == status) {
            helper.setTextColor(R.id.tv_unit, mContext.resources.getColor(R.color.color_f55a5a))
            helper.setTextColor(R.id.tv_content, mContext.resources.getColor(R.color.color_333333))
            helper.setTextColor(R.id.tv_rules, mContext.resources.getColor(R.color.color_666666))
            helper.setTextColor(R.id.tv_limit_num, mContext.resources.getColor(R.color.color_333333))
            helper.setTextColor(R.id.tv_time, mContext.resources.getColor(R.color.color_666666))
            helper.setVisible(R.id.tv_use, true)
            helper.setVisible(R.id.iv_status, false)
            helper.setBackgroundRes(R.id.item_layout, R.drawable.bg_item_coupon_normal)
        }else{
            helper.setTextColor(R.id.tv_unit, mContext.resources.getColor(R.color.color_c1c1c1))
            helper.setTextColor(R.id.tv_content, mContext.resources.getColor(R.color.color_c1c1c1))
            helper.setTextColor(R.id.tv_rules, mContext.resources.getColor(R.color.color_c1c1c1))
            helper.setTextColor(R.id.tv_limit_num, mContext.resources.getColor(R.color.color_c1c1c1))
            helper.setTextColor(R.id.tv_time, mContext.resources.getColor(R.color.color_c1c1c1))
            helper.setVisible(R.id.tv_use, false)
            helper.setVisible(R.id.iv_status, true)
            helper.setBackgroundRes(R.id.item_layout, R.drawable.bg_item_coupon_no)
            // Among greyed rows, "1" gets the used stamp and every other non-"0" status gets the
            // other stamp.
            if ("1" == status) helper.setImageResource(R.id.iv_status,R.drawable.ic_coupon_used )
            else helper.setImageResource(R.id.iv_status,R.drawable.ic_coupon_no )
        }

    }

    /**
     * Adds nothing to BaseViewHolder; convert works only through its id-based setters.
     */
    inner class ViewHolder(view: View) : BaseViewHolder(view)
}
