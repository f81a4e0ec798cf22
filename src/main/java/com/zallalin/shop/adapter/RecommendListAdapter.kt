/*
 * Binds recommended-goods rows: it loads the product picture, shows either a coupon-adjusted price
 * with a coupon label or no price at all when the item is recording, and prefixes the title with a
 * platform icon chosen by userType. Each bind also registers the "to look" button as a child
 * click, so taps reach the adapter's item-child click listener.
 */
package com.zallalin.shop.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.utils.ViewUtils
import com.brasanix.customviews.RoundImageView
import com.zallalin.shop.R
import com.brasanix.shop.bean.LiveSellData

class RecommendListAdapter : BaseQuickAdapter<LiveSellData.ResultBean, BaseViewHolder>(R.layout.item_recommend_list_layout) {
    override fun convert( helper: BaseViewHolder,  item: LiveSellData.ResultBean) {
        val tv_good_name = helper.getView<TextView>(R.id.tv_good_name)
        val tv_discount = helper.getView<TextView>(R.id.tv_discount)
        val tv_price = helper.getView<TextView>(R.id.tv_price)
        val iv_good = helper.getView<RoundImageView>(R.id.iv_good)
        if (!TextUtils.isEmpty(item.pictUrl)) {
        }
        val imgUrl= item.pictUrl
        // The picture URL goes through ViewUtils.ensureHttpPrefix before Glide loads it, with a
        // colour placeholder and error image.
        Glide.with(mContext).load(ViewUtils.ensureHttpPrefix(imgUrl))
                .placeholder(R.color.color_line_navbar)
                .error(R.color.color_line_navbar)
                .into(iv_good)

        // Recording items hide both price and coupon views; otherwise both are made visible again,
        // since a recycled holder may have hidden them.
        if (item.isRecording) {
            tv_price.visibility = View.GONE
            tv_discount.visibility = View.GONE
        } else {
            tv_price.visibility = View.VISIBLE
            tv_discount.visibility = View.VISIBLE
            // The coupon label shows only when couponAmount parses to a float above 0, for example
            // "5" gives "5元券". Empty input hides it, and non-numeric input makes parseFloat throw.
            // Both branches display couponFinalPrice at size 13.
            if (!TextUtils.isEmpty(item.couponAmount) && java.lang.Float.parseFloat(item.couponAmount) > 0) {
                tv_discount.text = "${item.couponAmount}元券"
                tv_discount.visibility = View.VISIBLE
                 val price = item.couponFinalPrice
                ViewUtils.setPriceWithDecimal(tv_price, price, 13)
            } else {
                val price =item.couponFinalPrice
                ViewUtils.setPriceWithDecimal(tv_price, price, 13)
                tv_discount.visibility = View.GONE
            }
        }

        // userType 0 and 1 each get their own 15-unit left icon before the title; any other value
        // shows the title as plain text.
        when (item.userType) {
            0 -> ViewUtils.setLeftImageText(tv_good_name, item.title, R.drawable.iv__sm_tb, 15)

            1 -> ViewUtils.setLeftImageText(tv_good_name, item.title, R.drawable.ic_tmall, 15)

            else -> tv_good_name.text = item.title
        }
        helper.addOnClickListener(R.id.tv_to_look)
    }
}
