/*
 * A vlayout delegate adapter that draws an entire activity list as one row with up to three image
 * slots and a title. It reports one item when the list has entries and none when it is empty. Each
 * slot sends its entry and the row position to the ItemCallback, and setColor stores a colour
 * string that is applied to the title on the next bind.
 */
package com.brasanix.shop.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.vlayout.LayoutHelper
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.fensato.www.base.BaseDelegateAdapter
import com.fensato.www.bean.BannerClickBean
import com.brasanix.shop.R
import com.brasanix.shop.callback.ItemCallback

class ShopActivityAdapter(
    context: Context,
    layoutHelper: LayoutHelper,
    dataBean: ArrayList<BannerClickBean.ResultBean>,
    offset: Int,
    listener: ItemCallback<BannerClickBean.ResultBean>
) :
    BaseDelegateAdapter(
        context,
        layoutHelper,
        R.layout.item_shop_activity_adapter,
        if (dataBean.isNotEmpty()) 1 else 0,
        offset
    ) {
    /**
     * This is the caller's own list reference, so later changes to that list show up on the next
     * bind.
     */
    private var dataList = dataBean
    private var listener = listener
    private var context = context
    /**
     * An empty string means the title keeps the colour from its layout.
     */
    private var color = ""

    fun setColor(color:String){
        this.color = color
        // This rebinds the row so the new colour is applied. The colour is parsed only during
        // binding.
        notifyDataSetChanged()
    }

    fun getDataList(): ArrayList<BannerClickBean.ResultBean> {
        return dataList
    }

    fun getListener(): ItemCallback<BannerClickBean.ResultBean> {
        return listener
    }

    /**
     * This is recomputed from the current list, unlike the count given to the base constructor,
     * which is fixed at construction time.
     */
    override fun getItemCount(): Int {
        return if (dataList.isNotEmpty()) 1 else 0
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (dataList.isEmpty()) {
            return
        }
        val ivIcon: ImageView = holder.getView(R.id.shop_hot_act_icon)
        val ivIcon1: ImageView = holder.getView(R.id.shop_hot_act_icon1)
        val ivIcon2: ImageView = holder.getView(R.id.shop_hot_act_icon2)
        val tvTitle: TextView = holder.getView(R.id.tv_title)
        // Only indices 0 to 2 are bound and any further entries are ignored. A slot with no entry
        // is left untouched by this method.
        for (i in 0 until dataList.size) {
            when (i) {
                0 -> {
                    Glide.with(context)
                        .load(dataList[i]?.imgUrl)
                        .centerCrop()
                        .placeholder(R.color.color_line_navbar)
                        .error(R.color.color_line_navbar)
                        .into(ivIcon)
                    ivIcon.setOnClickListener {
                        // Each lambda captures its own i from the loop, so each slot reports its
                        // own entry. position is the row position, not the slot index.
                        listener.onItemClick(dataList!![i],position)
                    }
                }
                1 -> {
                    Glide.with(context)
                        .load(dataList[i]?.imgUrl)
                        .centerCrop()
                        .placeholder(R.color.color_line_navbar)
                        .error(R.color.color_line_navbar)
                        .into(ivIcon1)
                    val item = dataList[i]
                    ivIcon1.setOnClickListener {
                        listener.onItemClick(item,position)
                    }
                }
                2 -> {
                    Glide.with(context)
                        .load(dataList[i]?.imgUrl)
                        .centerCrop()
                        .placeholder(R.color.color_line_navbar)
                        .error(R.color.color_line_navbar)
                        .into(ivIcon2)
                    val item = dataList[i]
                    ivIcon2.setOnClickListener {
                        listener.onItemClick(item,position)
                    }
                }
            }
        }
        if(!TextUtils.isEmpty(color)){
            // The colour string must be in a form Color.parseColor accepts, such as "#F55A5A".
            // Anything else throws here during binding.
            tvTitle.setTextColor(Color.parseColor(color))
        }
    }
}
