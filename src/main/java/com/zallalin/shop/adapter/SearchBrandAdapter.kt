/*
 * Fills one row of item_special_good with a product. There are two price layouts, chosen by
 * `isTb`. For `isTb` items, a positive `couponAmount` shows the coupon price and a coupon label.
 * Otherwise the row shows the struck `reservePrice` above `zkFinalPrice`, and the title carries a
 * left label image chosen by `userType`. Other items use `goodsName`, a struck `lowMarketPrice`,
 * `minPrice` and `imgUrl`. Every branch sets both `tvVolume` and `tvPriceDelete` visibility, so a
 * recycled row never keeps the previous item's layout.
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
 * 品牌榜适配器
 */
class SearchBrandAdapter : BaseQuickAdapter<ZallalinTbkGood, BaseViewHolder>(R.layout.item_special_good) {
    override fun convert(helper: BaseViewHolder, item: ZallalinTbkGood) {
        val tvPrice = helper.getView<TextView>(R.id.tvPrice)
        val tvPriceDelete = helper.getView<TextView>(R.id.tvOldPrice)
        val tvGoodName = helper.getView<TextView>(R.id.tvGoodName)//商品名字
        val tvVolume = helper.getView<TextView>(R.id.tvVolume)
        val ivGoods = helper.getView<RoundImageView>(R.id.ivGoods)//商品封面图
        if (item.isTb) {//是否是淘宝商品
            //优惠券金额
            val couponAmount = item.couponAmount
            // `isEmpty` is checked first, so `toFloat` only runs on a non-empty string. Example:
            // "5" shows `couponFinalPrice` and "5元券" and hides the old price; "0" or empty falls
            // to the else branch.
            if (!TextUtils.isEmpty(couponAmount) && (couponAmount.toFloat() > 0)) {
                val couponFinalPrice = item.couponFinalPrice//优惠券后价
                ViewUtils.setPriceWithDecimal(tvPrice, couponFinalPrice, 12);
                tvVolume.text = item.couponAmount + "元券"
                tvVolume.visibility = View.VISIBLE
                tvPriceDelete.visibility = View.GONE
            } else {
                val reservePrice = item.reservePrice//原价
                ViewUtils.setStrikePrice(tvPriceDelete, reservePrice)
                val zkFinalPrice = item.zkFinalPrice
                ViewUtils.setPriceWithDecimal(tvPrice, zkFinalPrice, 12);

                // The old price and the coupon label are shown in turn, so exactly one of them is
                // visible after either branch.
                tvPriceDelete.visibility = View.VISIBLE
                tvVolume.visibility = View.GONE
            }
            // Only the exact string "1" picks `iv_sm_tm`; any other value, null included, picks
            // `iv__sm_tb`.
            val icon = if (item.userType == "1") R.drawable.iv_sm_tm else R.drawable.iv__sm_tb
            ViewUtils.setLeftLabelImage(tvGoodName, item.title, icon)
            Glide.with(mContext).load(ViewUtils.ensureHttpPrefix(item.pictUrl)).into(ivGoods)
        } else {
            // Non-`isTb` items never get a coupon label or a title image, and always show the
            // struck price.
            tvGoodName.text = item.goodsName
            tvVolume.visibility = View.GONE
            tvPriceDelete.visibility = View.VISIBLE
            val lowMarketPrice = item.lowMarketPrice
            ViewUtils.setStrikePrice(tvPriceDelete, lowMarketPrice)
            val minPrice = item.minPrice
            ViewUtils.setPriceWithDecimal(tvPrice, minPrice, 12)
            Glide.with(mContext).load(ViewUtils.ensureHttpPrefix(item.imgUrl)).into(ivGoods)
        }
    }
}
