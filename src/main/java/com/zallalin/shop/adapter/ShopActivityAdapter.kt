/*
 * Supplies one vlayout section row showing up to three activity images and a title whose colour
 * can change at runtime. The item count is 1 when dataBean has entries and 0 otherwise, both in
 * the count passed to the base constructor and in getItemCount. onBindViewHolder loads each of the
 * first three entries into its fixed ImageView slot and attaches a listener object built from this
 * adapter, the entry index and the row position. setTitleColor stores a colour string and rebinds
 * so the title picks it up.
 */
package com.zallalin.shop.adapter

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
import com.zallalin.shop.R
import com.zallalin.shop.listener.GoodsAdapter

class ShopActivityAdapter(
    context: Context,
    layoutHelper: LayoutHelper,
    dataBean: ArrayList<BannerClickBean.ResultBean>,
    viewType: Int,
    listener: GoodsAdapter<BannerClickBean.ResultBean>
) : BaseDelegateAdapter(
    context,
    layoutHelper,
    R.layout.item_shop_activity_adapter,
    if (dataBean.isNullOrEmpty()) 0 else 1,
    viewType
) {

    private var context11: Context = context
    val dataBean: ArrayList<BannerClickBean.ResultBean>
    val listener: GoodsAdapter<BannerClickBean.ResultBean>
    /**
     * Empty means the layout's own title colour is kept; otherwise it must be a format
     * Color.parseColor accepts, such as "#FF0000", or binding throws IllegalArgumentException.
     */
    private var titleColor:String = ""

    init {
        this.dataBean = dataBean
        this.listener = listener
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // The early return guarantees size is at least 1, which the do-while below needs in order
        // to stop at j == size.
        if (dataBean.isNullOrEmpty()) {
            return
        }
        val img = holder.getView<ImageView>(R.id.shop_hot_act_icon)
        val img1 = holder.getView<ImageView>(R.id.shop_hot_act_icon1)
        val img2 = holder.getView<ImageView>(R.id.shop_hot_act_icon2)
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        var j = 0
        val size = dataBean.size
        if (size >= 0) {
            // Visits every index, but only 0, 1 and 2 have slots, so entries past the third are
            // skipped. Example: size 2 fills img and img1 and leaves img2 untouched.
            do {
                when (j) {
                    0 -> {
                        val request = Glide.with(context11).load(dataBean.get(j)?.imgUrl)
                        request.centerCrop()
                        request.placeholder(R.color.color_line_navbar)
                        request.error(R.color.color_line_navbar)
                        request.into(img)
                        // Each slot uses its own listener class, constructed with this adapter,
                        // the entry index j and the row position.
                        img.setOnClickListener(ShopActivityItemClickListener(this, j, position))
                    }
                    1 -> {
                        val request = Glide.with(context11).load(dataBean.get(j)?.imgUrl)
                        request.centerCrop()
                        request.placeholder(R.color.color_line_navbar)
                        request.error(R.color.color_line_navbar)
                        request.into(img1)
                        img1.setOnClickListener(ShopActivityItemTapListener(this, j, position))
                    }
                    2 -> {
                        val request = Glide.with(context11).load(dataBean.get(j)?.imgUrl)
                        request.centerCrop()
                        request.placeholder(R.color.color_line_navbar)
                        request.error(R.color.color_line_navbar)
                        request.into(img2)
                        img2.setOnClickListener(ShopActivityItemPressListener(this, j, position))
                    }
                }
                j++
            } while (j != size)
        }
        if (!TextUtils.isEmpty(titleColor)) {
            tvTitle.setTextColor(Color.parseColor(titleColor))
        }
    }

    /**
     * Must agree with the count given to the base constructor: one row for any non-empty list.
     */
    override fun getItemCount(): Int {
        return if (dataBean.isNullOrEmpty()) 0 else 1
    }

    public fun setTitleColor(color: String) {
        this.titleColor = color
        // Rebinds the row so onBindViewHolder applies the new colour.
        notifyDataSetChanged()
    }

}
