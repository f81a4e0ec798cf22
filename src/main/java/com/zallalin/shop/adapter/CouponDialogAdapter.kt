/*
 * Binds coupon entries in a dialog list. The coupon type decides the badge: an amount for "mj", a
 * discount for "zk", or a fixed icon for "pt" and "yf". Name, rules and validity date are filled
 * for every coupon, and the badge sizes come from spans on one text.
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

class CouponDialogAdapter(data:List<CouponData.ResultBean>):
        BaseQuickAdapter<CouponData.ResultBean, CouponDialogAdapter.ViewHolder>(R.layout.item_dialog_coupon_layout,data) {

    override fun convert(helper: ViewHolder, item: CouponData.ResultBean) {
        // A ctype outside these four cases changes neither tv_unit nor iv_coupon, so a recycled
        // row keeps whatever it showed before.
        when (item.ctype) {
            "mj" -> {
                helper.setVisible(R.id.tv_unit, true)
                helper.setVisible(R.id.iv_coupon, false)
                // This name is replaced by the styled price a few lines below.
                helper.setText(R.id.tv_unit, item.name)
                var price = ""
                if (!TextUtils.isEmpty(item.money)) {
                    price = ImageUrlUtils.getFromatPrice(item.money.toDouble())
                }
                price = "¥$price"
                val ss = SpannableString(price)
                // The "¥" is always the first character, so indexOf gives 0. If the formatted
                // money is "20", the text "¥20" gets 14dp over 0..1 and 32dp over 1..3. Empty
                // money leaves just "¥" and an empty second span.
                ss.setSpan(AbsoluteSizeSpan(14, true), 0, price.indexOf("¥") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                ss.setSpan(AbsoluteSizeSpan(32, true), price.indexOf("¥") + 1, price.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                helper.setText(R.id.tv_unit, ss)
            }
            "zk" -> {
                helper.setVisible(R.id.tv_unit, true)
                helper.setVisible(R.id.iv_coupon, false)
                var price = ""
                if (!TextUtils.isEmpty(item.discount)) {
                    price = ImageUrlUtils.getFromatPrice(item.discount.toDouble())
                }
                price = "${price}折"
                val ss = SpannableString(price)
                // The last character is always "折". For "8.5折", 32dp covers 0..3 and 14dp covers
                // 3..4.
                ss.setSpan(AbsoluteSizeSpan(32, true), 0, price.length - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                ss.setSpan(AbsoluteSizeSpan(14, true), price.length - 1, price.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                helper.setText(R.id.tv_unit, ss)
            }
            "pt" -> {
                helper.setVisible(R.id.tv_unit, false)
                helper.setVisible(R.id.iv_coupon, true)
                helper.setImageResource(R.id.iv_coupon, R.drawable.ic_coupon_group)
            }
            "yf" -> {
                helper.setVisible(R.id.tv_unit, false)
                helper.setVisible(R.id.iv_coupon, true)
                helper.setImageResource(R.id.iv_coupon, R.drawable.ic_coupon_yf)
            }
        }
        helper.setText(R.id.tv_content, item.name)
        helper.setText(R.id.tv_rules, item.remark)
        // The date string is shown as received, after a fixed prefix.
        helper.setText(R.id.tv_time, "有效日期" + item.availableDate)
    }

    inner class ViewHolder(itemView: View):BaseViewHolder(itemView){

    }
}
