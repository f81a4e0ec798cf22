/*
 * Binds goods search results to rows of several item types. convert fills in the shop name,
 * monthly sales, commission, tip badge, labelled title, picture and prices. It then uses the item
 * view type to choose whether the struck price and the coupon badge stay visible. When a coupon
 * applies, the price shown is computed here as zk_final_price minus coupon_amount. Nothing from a
 * previous row is kept by the adapter between calls.
 */
package com.brasanix.personal.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.utils.ViewUtils
import com.brasanix.circle.bean.TbGoodsSearchBean
import com.brasanix.customviews.RoundImageView
import com.brasanix.personal.R
import com.brasanix.tools.util.ImageUrlUtils
/**
 * The base adapter starts with a null data list, so rows exist only after data is supplied to it.
 */
class TbSearchGoodsAdapter protected constructor() : BaseMultiItemQuickAdapter<TbGoodsSearchBean.ResultBean.MapDataBean, BaseViewHolder>(null) {

    override fun convert(helper: BaseViewHolder?, item: TbGoodsSearchBean.ResultBean.MapDataBean?) {
        // Binding stops at once if either the holder or the item is null.
        if (helper == null || item == null) return
        val tvPrice = helper.getView<TextView>(R.id.tvPrice)
        val tvPriceDelete = helper.getView<TextView>(R.id.tvOldPrice)
        val tvGoodName = helper.getView<TextView>(R.id.tvGoodName)
        val rlVolume = helper.getView<LinearLayout>(R.id.rlVolume)
        val tvVolume = helper.getView<TextView>(R.id.tvVolume)
        val tvSales = helper.getView<TextView>(R.id.tvSales)
        val tvsHopName = helper.getView<TextView>(R.id.tvsHopName)
        val commission_layout = helper.getView<RelativeLayout>(R.id.commission_layout)
        val tv_commission = helper.getView<TextView>(R.id.tv_commission)
        val ivTip = helper.getView<ImageView>(R.id.ivTip)
        tvsHopName.text  = item.shop_title
        tvSales!!.text = "月销 " + item!!.volume
        // The coupon row container is always made visible. Whether the badge inside it shows is
        // decided per view type further down.
        rlVolume!!.visibility = View.VISIBLE
        // The commission shows only when sharePrice is non-empty and type is 0. Any other type
        // hides it even when a share price exists.
        if (!TextUtils.isEmpty(item!!.sharePrice) && item!!.type == 0) {
            commission_layout!!.visibility = View.VISIBLE
            tv_commission!!.text = "¥" + item.sharePrice
        } else {

            commission_layout!!.visibility = View.GONE
        }

        // For goodsType "1" or "2" the zuijia badge depends on isZuiJia(). Type "3" always shows
        // the youxuan badge, and any other value, including null, hides the badge.
        if (item.goodsType == "1" || item.goodsType == "2") {
            if (item.isZuiJia()) {
                ivTip!!.visibility = View.VISIBLE
                ivTip!!.setImageDrawable(ivTip!!.context.resources.getDrawable(R.drawable.ic_tb_zuijia))
            } else {
                ivTip!!.visibility = View.GONE
            }
        } else if (item.goodsType == "3") {
            ivTip!!.visibility = View.VISIBLE
            ivTip!!.setImageDrawable(ivTip!!.context.resources.getDrawable(R.drawable.ic_tb_youxuan))
        } else {
            ivTip!!.visibility = View.GONE
        }
        ViewUtils.setLeftLabelImage(tvGoodName, item!!.title, if (item!!.user_type == 1) R.drawable.iv_sm_tm else R.drawable.iv__sm_tb)

        val ivGoods = helper.getView<RoundImageView>(R.id.ivGoods)
        // pict_url is loaded as given, with no scheme prefix added.
        Glide.with(mContext).load(item!!.pict_url).into(ivGoods)

        // A coupon applies only when coupon_amount is non-empty and parses above 0. Text that is
        // not numeric throws NumberFormatException.
        if (!TextUtils.isEmpty(item!!.coupon_amount) && item!!.coupon_amount.toFloat() > 0) {
            // The badge shows coupon_amount text unchanged, so "10.00" reads "10.00元劵".
            tvVolume!!.text = item!!.coupon_amount + "元劵"
            // For example, a zk_final_price of "39.9" and a coupon_amount of "10" give about 29.9.
            // That float difference is widened to Double and formatted by getFromatPrice before
            // being shown.
            ViewUtils.setPriceWithDecimal(tvPrice, ImageUrlUtils.getFromatPrice((item!!.zk_final_price.toFloat() - item!!.coupon_amount.toFloat()).toDouble()), 17)
            ViewUtils.setStrikePrice(tvPriceDelete, item!!.zk_final_price)

        } else {
            // Without a coupon, reserve_price is struck through and zk_final_price is the price
            // shown.
            ViewUtils.setStrikePrice(tvPriceDelete, item!!.reserve_price)
            ViewUtils.setPriceWithDecimal(tvPrice, item!!.zk_final_price, 17)

        }

        when (helper!!.itemViewType) {
            // In type 1, exactly one of the struck price or the coupon badge is visible, depending
            // on whether a coupon applies.
            1 -> {
                if (!TextUtils.isEmpty(item!!.coupon_amount) && item!!.coupon_amount.toFloat() > 0) {
                    tvPriceDelete!!.visibility = View.GONE
                    tvVolume!!.visibility = View.VISIBLE
                } else {
                    tvPriceDelete!!.visibility = View.VISIBLE
                    tvVolume!!.visibility = View.GONE
                }

            }
            // In type 0, the struck price is always visible, and the badge appears only when a
            // coupon applies.
            0 -> {
                if (!TextUtils.isEmpty(item!!.coupon_amount) && item!!.coupon_amount.toFloat() > 0) {
                    tvVolume!!.visibility = View.VISIBLE
                } else {
                    tvVolume!!.visibility = View.GONE
                }
                tvPriceDelete!!.visibility = View.VISIBLE
            }
        }

    }
}
