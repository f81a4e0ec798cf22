/*
 * Binds coupon rows in a dialog list: BaseQuickAdapter inflates item_dialog_coupon_layout for each
 * CouponData.ResultBean and calls convert. convert uses ctype to choose between a styled amount in
 * tv_unit and a fixed drawable in iv_coupon, then fills the name, remark and date for every row.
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
class CouponDialogAdapter(list: List<CouponData.ResultBean>?) : BaseQuickAdapter<CouponData.ResultBean, CouponDialogAdapter.ViewHolder>(
        R.layout.item_dialog_coupon_layout, list){

    override fun convert(helper: ViewHolder, item: CouponData.ResultBean) {
        // Each branch sets the visibility of both tv_unit and iv_coupon because rows are recycled;
        // a ctype outside the four cases keeps whatever the previous bind left.
        when(item.ctype){
            "mj" ->{
                helper.setVisible(R.id.tv_unit,true)//满减
                helper.setVisible(R.id.iv_coupon,false)
                helper.setText(R.id.tv_unit,item.name)
                val money = if (!TextUtils.isEmpty(item.money)) ImageUrlUtils.getFromatPrice(item.money.toDouble()) else ""
                val moneyStr = "¥" + money
                val style1 = SpannableString(moneyStr)
                // 设置字体大小 true表示前面的字体大小单位为dip，false表示前面的字体大小单位为px
                style1.setSpan(AbsoluteSizeSpan(14, true), 0, moneyStr.indexOf("¥") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                // The string always starts with "¥", so the split falls at index 1: in "¥50" the
                // symbol is 14 dip and "50" is 32 dip.
                style1.setSpan(AbsoluteSizeSpan(32, true), moneyStr.indexOf("¥") + 1, moneyStr.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                helper.setText(R.id.tv_unit, style1)
            }
            "yf" ->{
                helper.setVisible(R.id.tv_unit,false)//免邮
                helper.setVisible(R.id.iv_coupon,true)
                helper.setImageResource(R.id.iv_coupon,R.drawable.ic_coupon_yf)
            }
            "zk" ->{
                helper.setVisible(R.id.tv_unit,true)//折扣
                helper.setVisible(R.id.iv_coupon,false)
                val discount = if (!TextUtils.isEmpty(item.discount)) ImageUrlUtils.getFromatPrice(item.discount.toDouble()) else ""
                val disStr = discount + "折"
                val style2 = SpannableString(disStr)
                // 设置字体大小 true表示前面的字体大小单位为dip，false表示前面的字体大小单位为px
                style2.setSpan(AbsoluteSizeSpan(32, true), 0, disStr.length - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                // The last character is always "折": for "8.5折" indices 0–3 get 32 dip and 3–4 get
                // 14 dip, and an empty discount leaves the first span empty.
                style2.setSpan(AbsoluteSizeSpan(14, true), disStr.length - 1, disStr.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                helper.setText(R.id.tv_unit, style2)
            }
            "pt" ->{
                helper.setVisible(R.id.tv_unit,false)//拼团
                helper.setVisible(R.id.iv_coupon,true)
                helper.setImageResource(R.id.iv_coupon,R.drawable.ic_coupon_group)
            }
        }
        // Runs for every ctype; the date line shows the literal prefix followed by availableDate
        // unchanged.
        helper.setText(R.id.tv_content,item.name)
        helper.setText(R.id.tv_rules,item.remark)
        helper.setText(R.id.tv_time,"有效日期" + item.availableDate)
    }

    inner class ViewHolder : BaseViewHolder{
        constructor(view: View) : super(view)
    }
}
