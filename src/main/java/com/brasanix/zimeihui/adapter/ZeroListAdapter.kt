/*
 * Binds ZeroListData.ResultBean items into item_zero rows. The custom ViewHolder looks up the
 * price, name and image views once, when it is created. convert then loads each item's image with
 * Glide and sets its name and price text.
 */
package com.brasanix.zimeihui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.live.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brasanix.zimeihui.entity.collage.ZeroListData

/**
 * 功能: 零关购物
 */
class ZeroListAdapter(data: List<ZeroListData.ResultBean>?) : BaseQuickAdapter<ZeroListData.ResultBean, ZeroListAdapter.ViewHolder>(R.layout.item_zero, data) {
    /**
     * A null holder skips all binding. With a null item, null is passed to Glide and to both text
     * setters.
     */
    override fun convert(helper: ViewHolder?, item: ZeroListData.ResultBean?) {
        helper?.getImageView()?.let {
            Glide.with(mContext)
                    .load(item?.getZeroVirtualGoodsImg())
                    .into(it)
        }
        helper?.getNameView()?.text = item?.getZeroVirtualGoodsName()
        helper?.getPriceView()?.text = item?.getZeroVirtualGoodsPrice()
    }

    inner class ViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * These are nullable because findViewById returns null when the layout lacks the id. The
         * getters then return null and convert's safe calls skip that view.
         */
        private val priceView: TextView?
        private val nameView: TextView?
        private val imageView: ImageView?
        init {
            priceView = view.findViewById(R.id.tv_price)
            nameView = view.findViewById(R.id.tv_good_name)
            imageView = view.findViewById(R.id.iv_image)
        }

        fun getPriceView(): TextView? {
            return priceView
        }

        fun getNameView(): TextView? {
            return nameView
        }

        fun getImageView(): ImageView? {
            return imageView
        }
    }
}
