/*
 * Binds one search-result good into an item_special_good row, and `item.isTb()` chooses between
 * two field sets. For isTb items, a positive coupon shows `couponFinalPrice` with a coupon label.
 * Without one, it shows `zkFinalPrice` beside a struck-through `reservePrice`, and `userType`
 * picks the title icon. Other items use `goodsName`, `minPrice` and a struck-through
 * `lowMarketPrice`. Every branch sets the visibility of both `tvVolume` and `tvOldPrice`, so a
 * recycled row never keeps the previous item's state.
 */
package com.brasanix.shop.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.utils.IntentHelper
import com.brasanix.customviews.RoundImageView
import com.brasanix.shop.R
import com.brasanix.shop.bean.ZallalinTbkGood

class SearchBrandAdapter : BaseQuickAdapter<ZallalinTbkGood, BaseViewHolder>(R.layout.item_special_good) {
    override fun convert(helper: BaseViewHolder, item: ZallalinTbkGood) {

        val tvprice = helper.getView<TextView>(R.id.tvPrice)
        val tvOldPrice = helper.getView<TextView>(R.id.tvOldPrice)
        val tvGoodName = helper.getView<TextView>(R.id.tvGoodName)
        val tvVolume = helper.getView<TextView>(R.id.tvVolume)
        val ivGoods = helper.getView<RoundImageView>(R.id.ivGoods)


        if (item.isTb()) {
            // The coupon branch runs only when `couponAmount` is non-empty and parses above zero.
            // For "5", the price becomes `couponFinalPrice` and the label reads "5元券". An amount
            // of "0" falls through to the reserve-price branch.
            if (!TextUtils.isEmpty(item.couponAmount) && java.lang.Float.parseFloat(item.couponAmount) > 0) {
                IntentHelper.setPrice(tvprice, item.couponFinalPrice, 12)
                tvVolume.text = "${item.couponAmount}元券"
                tvVolume.visibility = View.VISIBLE
                tvOldPrice.visibility = View.GONE
            } else {
                IntentHelper.setDeletePrice(tvOldPrice, item.reservePrice)
                IntentHelper.setPrice(tvprice, item.zkFinalPrice, 12)
                tvOldPrice.visibility = View.VISIBLE
                tvVolume.visibility = View.GONE
            }
            // A `userType` of "1" selects `iv_sm_tm`, and any other value, null included, selects
            // `iv__sm_tb`.
            IntentHelper.setTextWithIcon(tvGoodName, item.title, if (item.userType == "1") R.drawable.iv_sm_tm else R.drawable.iv__sm_tb)
            Glide.with(mContext).load(IntentHelper.formatImageUrl(item.pictUrl))
                    .into(ivGoods)


        } else {
            // Goods that are not isTb never show a coupon label, so `tvVolume` is always hidden
            // here.
            tvGoodName.text = item.goodsName
            tvVolume.visibility = View.GONE
            tvOldPrice.visibility = View.VISIBLE
            IntentHelper.setDeletePrice(tvOldPrice, item.lowMarketPrice)
            IntentHelper.setPrice(tvprice, item.minPrice, 12)


            Glide.with(mContext)
                    .load(IntentHelper.formatImageUrl(item.imgUrl))
                    .into(ivGoods)
        }

    }
}
