/*
 * Feeds a BannerPager with product cards built from a list of LinkGoods. setGoods replaces the
 * list and getItemCount reports its size. onCreateViewHolder inflates one card per holder and
 * gives it a click listener that holds both this adapter and that holder. onBindViewHolder then
 * fills the card from the good at that position and picks one of two label and price layouts by
 * the good's type field.
 */
package com.brasanix.circle.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.fensato.www.utils.loadUrlWithPlaceholder
import com.brasanix.circle.R
import com.brasanix.circle.bean.LinkGoods
import com.brasanix.customviews.bannerview.BannerPager

class BannerGoodAdapter(private val context: Context) : BannerPager.BannerAdapter<BannerGoodAdapter.ViewHolder>() {
    /**
     * Public and mutable, so code other than setGoods can change what the banner shows.
     */
    val goods = ArrayList<LinkGoods>()

    /**
     * Replaces the list rather than appending to it, so a null or empty list leaves the banner
     * with zero items.
     */
    fun setGoods(list: List<LinkGoods>?) {
        goods.clear()
        if (null != list && !list.isEmpty()) {
            goods.addAll(list)
        }
    }

    override fun getItemCount(): Int {
        return goods.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_zmh_select_good, parent, false))
        holder.itemView.setOnClickListener(BannerGoodClickListener(this, holder))
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val goodBean = goods[position]
        holder.ivGood.loadUrlWithPlaceholder(goodBean.imgUrl, R.color.color_fafafa)
        holder.nameView.text = goodBean.name

        // Type "1" shows the price after coupon, the coupon value and the commission layout. Any
        // other type, null included, shows the market price against price and the buy-now view
        // instead.
        if ("1" == goodBean.type) {

            holder.priceView.text = "¥${goodBean.price}"
            holder.name1View.text = "券后价"
            holder.name2View.text = "券面值"

            holder.commissionLayout.visibility = View.VISIBLE
            holder.buyNowView.visibility = View.GONE

            // TextUtils.isEmpty treats null and "" alike, so a missing coupon amount or share
            // price shows as ¥0.
            if (TextUtils.isEmpty(goodBean.couponAmount)) {
                holder.discountView.text = "¥0"
            } else {
                holder.discountView.text = "¥${goodBean.couponAmount}"
            }
            if (TextUtils.isEmpty(goodBean.sharePrice)) {
                holder.commissionView.text = "¥0"
            } else {
                holder.commissionView.text = "¥${goodBean.sharePrice}"
            }
        } else {

            // Both branches set both label texts and both visibilities because holders are reused,
            // and a card that last showed a type-1 good would otherwise keep its commission
            // layout.
            holder.name1View.text = "原价"
            holder.name2View.text = "折扣价"

            holder.commissionLayout.visibility = View.GONE
            holder.buyNowView.visibility = View.VISIBLE
            holder.priceView.text = "¥${goodBean.marketPrice}"
            holder.discountView.text = "¥${goodBean.price}"
        }
    }

    /**
     * Finds each child view once, when the holder is created, so binding only sets text, images
     * and visibility.
     */
    inner class ViewHolder(itemView: View) : BannerPager.BannerViewHolder(itemView) {
        val ivGood = itemView.findViewById<ImageView>(R.id.iv_good)
        val nameView: TextView = itemView.findViewById(R.id.tv_good_name)
        val priceView: TextView = itemView.findViewById(R.id.tv_good_price)
        val discountView: TextView = itemView.findViewById(R.id.tv_discount)
        val commissionView: TextView = itemView.findViewById(R.id.tv_commission)
        val name1View: TextView = itemView.findViewById(R.id.tv_name_1)
        val name2View: TextView = itemView.findViewById(R.id.tv_name_2)
        val commissionLayout: View = itemView.findViewById(R.id.commission_layout)
        val buyNowView: View = itemView.findViewById(R.id.buy_now)
    }
}
