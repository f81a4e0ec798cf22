/*
 * Binds one product card. It loads the image, shows the final price (the coupon price when a
 * coupon exists, otherwise the discounted price), marks the title with a platform badge, and
 * toggles between a join button and a joined label. Taps on the join button are only registered
 * here and reach the adapter's child-click listener.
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

class SelectionItemAdapter: BaseQuickAdapter<ZallalinTbkGood, BaseViewHolder>(R.layout.item_selection_layout) {
    override fun convert(helper: BaseViewHolder, item: ZallalinTbkGood) {
        val tvGoodName = helper.getView<TextView>(R.id.tv_good_name)
        val tvDiscount = helper.getView<TextView>(R.id.tv_discount)
        val tvJoined = helper.getView<TextView>(R.id.tv_joined)
        val tvJoin = helper.getView<TextView>(R.id.tv_join)
        val tvPrice = helper.getView<TextView>(R.id.tv_price)//显示价格
        val ivGood = helper.getView<RoundImageView>(R.id.iv_good)
        // imgUrl is preferred, and pictUrl is used only when imgUrl is null or empty.
        var pictUrl = if(!TextUtils.isEmpty(item.imgUrl)) item.imgUrl else item.pictUrl
        Glide.with(mContext).load(IntentHelper.formatImageUrl(pictUrl))
            .placeholder(R.color.color_line_navbar)
            .error(R.color.color_line_navbar)
            .into(ivGood)
        //优惠券金额
        if(!TextUtils.isEmpty(item.couponAmount)&&item.couponAmount.toFloat()>0){
            tvDiscount.text = item.couponAmount+"元券"
            tvDiscount.visibility = View.VISIBLE
            IntentHelper.setPriceText(tvPrice,item.couponFinalPrice,13)
        }else{
            IntentHelper.setPriceText(tvPrice,item.zkFinalPrice,13)
            tvDiscount.visibility = View.GONE

        }

        //淘宝天猫标识区分
        when (item.userType) {
            "1" -> {
                IntentHelper.setTextWithImage(tvGoodName,item.title,R.drawable.ic_tmall,15)
            }
            //淘宝
            "0" -> {
                IntentHelper.setTextWithImage(tvGoodName,item.title,R.drawable.iv__sm_tb,15)
            }
            else -> {
                tvGoodName.text = item.title
            }
        }

        // Only the exact string "0" shows the join button. Any other value, including null, shows
        // the joined label.
        if("0"==item.ifadd){
            tvJoin.visibility = View.VISIBLE
            tvJoined.visibility = View.GONE
        }else{
            tvJoin.visibility = View.GONE
            tvJoined.visibility = View.VISIBLE
        }

        helper.addOnClickListener(R.id.tv_join)
    }
}
