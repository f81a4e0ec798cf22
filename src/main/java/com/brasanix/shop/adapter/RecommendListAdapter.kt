/*
 * Binds one recommended product row per LiveSellData.ResultBean. Each row gets a Glide thumbnail,
 * a price block and coupon badge shown unless the item is recording, and a title prefixed by an
 * icon picked from userType. Taps on tv_to_look reach the adapter's child click listener.
 */
package com.brasanix.shop.adapter

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.utils.IntentHelper
import com.brasanix.customviews.RoundImageView
import com.brasanix.shop.R
import com.brasanix.shop.bean.LiveSellData

class RecommendListAdapter : BaseQuickAdapter<LiveSellData.ResultBean, BaseViewHolder>(R.layout.item_recommend_list_layout) {

    override fun convert(helper: BaseViewHolder, item: LiveSellData.ResultBean) {
        val tvGoodName = helper.getView<TextView>(R.id.tv_good_name)
        val tvDiscount = helper.getView<TextView>(R.id.tv_discount)
        val tvPrice = helper.getView<TextView>(R.id.tv_price)
        val ivGood = helper.getView<RoundImageView>(R.id.iv_good)

        val pictUrl = if (TextUtils.isEmpty(item.pictUrl)) {
            item.pictUrl
        } else {
            item.pictUrl
        }
        val goodRequest: RequestBuilder<Drawable> = Glide.with(mContext)
                .load(IntentHelper.formatImageUrl(pictUrl))
        goodRequest.placeholder(R.color.color_line_navbar)
        goodRequest.error(R.color.color_line_navbar)
        goodRequest.into(ivGood)

        // Recording items hide both price and coupon. Otherwise the price always shows
        // couponFinalPrice at size 13.
        if (item.isRecording){
            tvPrice.visibility=View.GONE
            tvDiscount.visibility=View.GONE
        }else{
            tvPrice.visibility=View.VISIBLE
            tvDiscount.visibility=View.VISIBLE
            // The badge shows only for a positive amount, so "5" becomes "5元券" (5-yuan coupon).
            // Empty text or "0" hides it.
            if(!TextUtils.isEmpty(item.couponAmount)&&item.couponAmount.toFloat()>0){
                tvDiscount.text = item.couponAmount + "元券"
                tvDiscount.visibility = View.VISIBLE
                IntentHelper.setPriceText(tvPrice, item.couponFinalPrice, 13)
            }else{
                IntentHelper.setPriceText(tvPrice, item.couponFinalPrice, 13)
                tvDiscount.visibility=View.GONE
            }

        }

        // userType 0 and 1 each get their own icon before the title. Any other value shows the
        // plain title.
        when (item.userType) {
            0 -> IntentHelper.setTitleWithIcon(tvGoodName, item.title, R.drawable.iv__sm_tb, 15)
            1 -> IntentHelper.setTitleWithIcon(tvGoodName, item.title, R.drawable.ic_tmall, 15)
            else->tvGoodName.text = item.title
        }

        helper.addOnClickListener(R.id.tv_to_look)
    }
}
