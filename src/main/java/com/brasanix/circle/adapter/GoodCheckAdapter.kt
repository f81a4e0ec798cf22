/*
 * Shows linked goods as a single-select list. Each row shows a check mark, an image, a name with a
 * badge chosen by type, the current price, a struck-through market price and an optional coupon
 * label. selectItem keeps exactly one item marked by clearing every flag before setting the chosen
 * one, and then redraws the list.
 */
package com.brasanix.circle.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.utils.setLeftImageText
import com.fensato.www.utils.setPriceWithDecimal
import com.fensato.www.utils.setStrikePrice
import com.brasanix.circle.R
import com.brasanix.circle.bean.LinkGoods

class GoodCheckAdapter : BaseQuickAdapter<LinkGoods,BaseViewHolder>(R.layout.item_good_check) {

    override fun convert(helper: BaseViewHolder, item: LinkGoods) {
        val iv_check = helper.getView<ImageView>(R.id.iv_check)
        val iv_good = helper.getView<ImageView>(R.id.iv_good)
        val tv_good_name = helper.getView<TextView>(R.id.tv_good_name)
        val tv_discount = helper.getView<TextView>(R.id.tv_discount)
        val tv_price = helper.getView<TextView>(R.id.tv_price)
        val tv_old_price = helper.getView<TextView>(R.id.tv_old_price)

        // While the image loads or if it fails, a flat line color is shown in its place.
        var request = Glide.with(mContext).load(item.imgUrl)
        request.placeholder(R.color.color_line_navbar)
        request.error(R.color.color_line_navbar)
        request.into(iv_good)
        if (item.isSelect) {
            iv_check.setImageResource(R.drawable.ic_note_checked)
        } else {
            iv_check.setImageResource(R.drawable.ic_note_uncheck)
        }

        // A type of "1" puts the ic_tmall drawable left of the name and "0" shows plain text. Any
        // other value, including null, gets the iv__sm_tb drawable.
        when (item.type) {
            "1" -> tv_good_name.setLeftImageText(item.name, R.drawable.ic_tmall, 15)
            "0" -> tv_good_name.setText(item.name)
            else -> tv_good_name.setLeftImageText(item.name, R.drawable.iv__sm_tb, 15)
        }
        tv_price.setPriceWithDecimal(item.price, 13)
        tv_old_price.setStrikePrice(item.marketPrice)
        // The coupon label appears only when couponAmount is non-empty and greater than zero. For
        // example, "5" shows "5元券", while "" or "0" hides the label.
        if (TextUtils.isEmpty(item.couponAmount) ||
            !(item.couponAmount.toFloat() > 0)
        ) {
            tv_discount.visibility = View.GONE
        } else {
            tv_discount.text = item.couponAmount + "元券"
            tv_discount.visibility = View.VISIBLE
        }


    }

    /**
     * The position must index into data, because data.get throws otherwise. notifyDataSetChanged
     * rebinds every row, so the previously checked row redraws as unchecked.
     */
    fun selectItem(position: Int) {
        for (item in data) {
            item.isSelect = false
        }
        val linkGoods = data.get(position)
        linkGoods.isSelect = true
        notifyDataSetChanged()
    }

}
