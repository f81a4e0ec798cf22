/*
 * Renders goods search results with coupon-aware pricing. Each row shows an optional share
 * commission, a coupon badge, a struck-through reference price beside the price to pay, a title
 * led by a store-type label image, and the product picture. The coupon amount alone decides which
 * pair of price fields is used. Rows are built from the base adapter's data list, and no state is
 * kept between calls to convert.
 */
package com.brasanix.personal.adapter

import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.utils.ViewUtils
import com.brasanix.customviews.RoundImageView
import com.brasanix.personal.R
import com.brasanix.personal.entry.LoveGoodsBean

class SearchVolumeAdapter : BaseQuickAdapter<LoveGoodsBean.ResultBean, BaseViewHolder>(R.layout.item_search_volume) {

    override fun convert(helper: BaseViewHolder, item: LoveGoodsBean.ResultBean) {

        val tvPrice = helper.getView<TextView>(R.id.tvPrice)
        val tvPriceDelete = helper.getView<TextView>(R.id.tvPrice2)
        val tvGoodName = helper.getView<TextView>(R.id.tvGoodName)
        val tvVolume = helper.getView<TextView>(R.id.tvVolume)
        val ivGoods = helper.getView<RoundImageView>(R.id.ivGoods)
        val commission_layout = helper.getView<RelativeLayout>(R.id.commission_layout)
        val tv_commission = helper.getView<TextView>(R.id.tv_commission)
        // The commission box appears only for a non-empty currentSharePrice, and the value is
        // shown with a ¥ prefix. A null or empty value hides the whole box.
        if (!TextUtils.isEmpty(item.currentSharePrice)) {
            commission_layout.visibility = View.VISIBLE
            tv_commission.text = "¥" + item.currentSharePrice
        } else {
            commission_layout.visibility = View.GONE
        }

        // couponAmount goes through toString and toFloat, so text that is not numeric throws
        // NumberFormatException here. Zero or a negative amount takes the no-coupon branch.
        if (item.couponAmount.toString().toFloat()>0) {
            // The badge drops the fraction rather than rounding it, so an amount of 5.9 shows as
            // "5元劵".
            tvVolume.text = item.couponAmount.toFloat().toInt().toString() + "元劵"
            tvVolume.visibility = View.VISIBLE

            // With a coupon, zkFinalPrice becomes the struck reference price and couponFinalPrice
            // is the price shown.
            ViewUtils.setStrikePrice(tvPriceDelete, item.zkFinalPrice)
            ViewUtils.setPriceWithDecimal(tvPrice, item.couponFinalPrice, 17)
        } else {
            tvVolume.visibility = View.GONE
            //商品原价！！！
            ViewUtils.setStrikePrice(tvPriceDelete, item.reservePrice)
            ViewUtils.setPriceWithDecimal(tvPrice, item.zkFinalPrice, 17)

        }
        // A userType of 1 picks the iv_sm_tm label, and every other value picks iv__sm_tb.
        ViewUtils.setLeftLabelImage(tvGoodName,item.title,if(item.userType ==1) R.drawable.iv_sm_tm else R.drawable.iv__sm_tb)
        // The picture URL is passed through ensureHttpPrefix before Glide loads it.
        Glide.with(mContext).load(ViewUtils.ensureHttpPrefix(item.pictUrl)).into(ivGoods)

    }



}
