/*
 * Renders the user's coupon list from CouponData.ResultBean items. convert first draws the face
 * value by ctype: a cash amount, a discount rate, or an icon for the two image-only types. It then
 * fills the name, rules, validity and minimum-spend line, and last styles the whole row from
 * status. status is one value shared by every row, so callers set it before binding or refreshing.
 * "0" gives active colours and a use button; any other value greys the row and adds a stamp.
 */
package com.brasanix.shop.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasanix.shop.R
import com.brasanix.shop.bean.CouponData
import com.brasanix.tools.util.ImageUrlUtils
class MyCouponAdapter(list: List<CouponData.ResultBean>) : BaseQuickAdapter<CouponData.ResultBean, MyCouponAdapter.ViewHolder>(R.layout.item_my_coupon_list, list) {
    /**
     * Empty by default, which matches neither "0" nor "1", so rows render greyed with the
     * ic_coupon_no stamp.
     */
    var status: String = ""

    override fun convert(helper: ViewHolder, item: CouponData.ResultBean) {
        when (item.ctype) {
            "mj" -> {
                helper.setVisible(R.id.tv_unit, true)
                helper.setVisible(R.id.iv_coupon, false)
                helper.setText(R.id.tv_unit, item.name)
                // Empty money gives just "¥". Otherwise the parsed double is formatted by
                // getFromatPrice.
                val money = if (!TextUtils.isEmpty(item.money)) {
                    ImageUrlUtils.getFromatPrice(item.money!!.toDouble())
                } else {
                    ""
                }
                val time = "¥" + money
                val spanString = SpannableString(time)
                // The "¥" prefix (range 0 to 1) is drawn at 14dp and the amount after it at 27dp.
                // With an empty amount, the second span covers the empty range 1 to 1.
                spanString.setSpan(AbsoluteSizeSpan(14, true), 0, time.indexOf("¥") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                spanString.setSpan(AbsoluteSizeSpan(27, true), time.indexOf("¥") + 1, time.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                helper.setText(R.id.tv_unit, spanString)
            }
            "zk" -> {
                helper.setVisible(R.id.tv_unit, true)
                helper.setVisible(R.id.iv_coupon, false)
                val discount = if (!TextUtils.isEmpty(item.discount)) {
                    ImageUrlUtils.getFromatPrice(item.discount!!.toDouble())
                } else {
                    ""
                }
                val time = discount+"折"
                val spanString = SpannableString(time)
                // Mirrors the cash case in reverse: every character before the final "折"
                // (discount) is 27dp and that last character is 14dp. An empty discount leaves
                // only "折", so the first span covers the empty range 0 to 0.
                spanString.setSpan(AbsoluteSizeSpan(27, true), 0, time.length - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                spanString.setSpan(AbsoluteSizeSpan(14, true), time.length - 1, time.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                helper.setText(R.id.tv_unit, spanString)
            }
            "yf" -> {
                // The image-only types hide the text and show iv_coupon instead. The normal icon
                // is used only when status is "0".
                helper.setVisible(R.id.tv_unit, false)
                helper.setVisible(R.id.iv_coupon, true)
                if ("0" == status) {
                    helper.setImageResource(R.id.iv_coupon, R.drawable.ic_coupon_free_normal)
                } else {
                    helper.setImageResource(R.id.iv_coupon, R.drawable.ic_coupon_free_no)
                }
            }
            "pt" -> {
                helper.setVisible(R.id.tv_unit, false)
                helper.setVisible(R.id.iv_coupon, true)
                if ("0" == status) {
                    helper.setImageResource(R.id.iv_coupon, R.drawable.ic_coupon_group_normal)
                } else {
                    helper.setImageResource(R.id.iv_coupon, R.drawable.ic_coupon_group_no)
                }
            }
        }

        helper.setText(R.id.tv_content, item.name)
        helper.setText(R.id.tv_rules, item.remark)
        helper.setText(R.id.tv_time, "有效日期:" + item.availableDate)

        // The minimum-spend line shows only for non-empty text that parses above zero. For
        // example, "100" becomes "满" + the formatted amount + "元可用" (usable from that spend).
        // Empty text or "0" hides the line.
        if (!TextUtils.isEmpty(item.limitMoney) && item.limitMoney!!.toDouble() > 0) {
            helper.setVisible(R.id.tv_limit_num, true)
            helper.setText(R.id.tv_limit_num, "满" + ImageUrlUtils.getFromatPrice(item.limitMoney!!.toDouble()) + "元可用")
        } else {
            helper.setVisible(R.id.tv_limit_num, false)
        }

        if ("0" == status) {
            helper.setTextColor(R.id.tv_unit, mContext.resources.getColor(R.color.color_f55a5a))
            helper.setTextColor(R.id.tv_content, mContext.resources.getColor(R.color.color_333333))
            helper.setTextColor(R.id.tv_rules, mContext.resources.getColor(R.color.color_666666))
            helper.setTextColor(R.id.tv_limit_num, mContext.resources.getColor(R.color.color_333333))
            helper.setTextColor(R.id.tv_time, mContext.resources.getColor(R.color.color_666666))
            helper.setVisible(R.id.tv_use, true)
            helper.setVisible(R.id.iv_status, false)
            helper.setBackgroundRes(R.id.item_layout, R.drawable.bg_item_coupon_normal)
        } else {
            helper.setTextColor(R.id.tv_unit, mContext.resources.getColor(R.color.color_c1c1c1))
            helper.setTextColor(R.id.tv_content, mContext.resources.getColor(R.color.color_c1c1c1))
            helper.setTextColor(R.id.tv_rules, mContext.resources.getColor(R.color.color_c1c1c1))
            helper.setTextColor(R.id.tv_limit_num, mContext.resources.getColor(R.color.color_c1c1c1))
            helper.setTextColor(R.id.tv_time, mContext.resources.getColor(R.color.color_c1c1c1))
            helper.setVisible(R.id.tv_use, false)
            helper.setVisible(R.id.iv_status, true)
            helper.setBackgroundRes(R.id.item_layout, R.drawable.bg_item_coupon_no)
            // Inside the greyed branch, "1" picks the used stamp. Every other non-"0" status, the
            // empty default included, gets ic_coupon_no.
            if ("1" == status) {
                helper.setImageResource(R.id.iv_status, R.drawable.ic_coupon_used)
            } else {
                helper.setImageResource(R.id.iv_status, R.drawable.ic_coupon_no)
            }
        }
    }

    inner class ViewHolder(view: View) : BaseViewHolder(view)
}
