/*
 * Binds one product card per ZallalinTbkGood: an image, a price that depends on whether a coupon
 * applies, a title with an optional leading icon, and a join or joined label. Clicks on tv_join
 * are registered on the holder, so the hosting screen handles them through the adapter's child
 * click callback.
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
import com.brasanix.shop.bean.ZallalinTbkGood

/**
 * Describe:精选适配器
 */
class SelectionItemAdapter : BaseQuickAdapter<ZallalinTbkGood, BaseViewHolder>(R.layout.item_selection_layout) {


    override fun convert(helper: BaseViewHolder, item: ZallalinTbkGood) {
        val tv_good_name = helper.getView<TextView>(R.id.tv_good_name)
        val tv_discount = helper.getView<TextView>(R.id.tv_discount)
        val tv_joined = helper.getView<TextView>(R.id.tv_joined)
        val tv_join = helper.getView<TextView>(R.id.tv_join)
        val tv_price = helper.getView<TextView>(R.id.tv_price)
        val iv_good = helper.getView<RoundImageView>(R.id.iv_good)
        // imgUrl wins when non-empty; otherwise pictUrl is used, and ensureHttpPrefix is applied
        // to whichever is chosen.
        val imgUrl = if (!TextUtils.isEmpty(item.imgUrl)) {
            item.imgUrl
        } else {
            item.pictUrl
        }
        //加载图片
        val request = Glide.with(mContext).load(ViewUtils.ensureHttpPrefix(imgUrl))
        // The navbar line colour fills the image while it loads and when loading fails.
        request.placeholder(R.color.color_line_navbar)
        request.error(R.color.color_line_navbar)
        request.into(iv_good)
        // A coupon counts only when couponAmount is non-empty and above zero; it must parse as a
        // float or toFloat throws. Example: "5" shows "5元券" with couponFinalPrice, while "0" hides
        // the label and shows zkFinalPrice.
        if (!TextUtils.isEmpty(item.couponAmount) && item.couponAmount.toFloat() > 0) {
            tv_discount.text = item.couponAmount + "元券"
            tv_discount.visibility = View.VISIBLE
            ViewUtils.setPriceWithDecimal(
                tv_price,
                item.couponFinalPrice,
                13
            );

        } else {
            ViewUtils.setPriceWithDecimal(
                tv_price,
                item.zkFinalPrice,
                13
            );
            tv_discount.visibility = View.GONE
        }
        // userType "0" and "1" each prefix the title with their own drawable at size 15; any other
        // value sets the plain title.
        when (item.userType) {
            "0" -> {
                //淘宝
                ViewUtils.setLeftImageText(
                    tv_good_name,
                    item.title,
                    R.drawable.iv__sm_tb,
                    15
                )
            }
            "1" -> {
                ViewUtils.setLeftImageText(
                    tv_good_name,
                    item.title,
                    R.drawable.ic_tmall,
                    15
                )
            }
            else -> {
                tv_good_name.text = item.title
            }
        };
        // Exactly one of tv_join and tv_joined is visible: ifadd "0" shows tv_join, any other
        // value including null shows tv_joined.
        if ("0" == item.ifadd) {
            tv_join.visibility = View.VISIBLE
            tv_joined.visibility = View.GONE
        } else {
            tv_join.visibility = View.GONE
            tv_joined.visibility = View.VISIBLE
        }

        helper.addOnClickListener(R.id.tv_join)

    }
}
