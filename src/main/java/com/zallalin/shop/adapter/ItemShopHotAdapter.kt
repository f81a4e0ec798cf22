/*
 * Shows the hot-item icon row on the shop home. setData replaces the list and stores the activity
 * and click listener. Each bind loads the icon through Glide, sets the name, an optional text
 * colour and the id tag, and attaches a per-position click listener. setTextColor2 changes the
 * colour for all rows at once.
 */
package com.zallalin.shop.adapter

import android.app.Activity
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.fensato.www.listener.ItemClickListener
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils
import com.zallalin.shop.R
import com.zallalin.shop.bean.ShopHomeIconBean
import com.zallalin.shop.display.ScreenUtils

class ItemShopHotAdapter : RecyclerView.Adapter<ItemShopHotAdapter.ViewHolder>() {
    private var activity: Activity? = null
    var itemClickListener: ItemClickListener? = null
        private set
    private val goodsCategory = ArrayList<ShopHomeIconBean.ResultBean.IconListBean>()
    private var textColor = ""

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image = itemView.findViewById(R.id.item_adapter_hot_image) as ImageView
        val text = itemView.findViewById(R.id.item_adapter_hot_text) as TextView
    }

    fun setData(goodsCategory: List<ShopHomeIconBean.ResultBean.IconListBean>, activity: Activity, itemClickListener: ItemClickListener) {
        this.goodsCategory.clear()
        this.goodsCategory.addAll(goodsCategory)
        this.activity = activity
        this.itemClickListener = itemClickListener
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_mall_home_hot, parent, false)
        val params = view.layoutParams
        // Uses the display ScreenUtils with no margin deduction, so five items fill the full
        // width. A 1080px screen gives 216px each.
        params.width = (ScreenUtils.getScreenWidth(activity!!) * 0.2).toInt() //计算得出一张图片的宽度
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return goodsCategory.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Clears any pending Glide request on the recycled view before starting a new one.
        Glide.with(holder.image).clear(holder.image)
        // The activity must already be set through setData, or the !! dereference throws.
        val request = Glide.with(activity!!)
                .load(ImageUrlUtils.getImageUrl(goodsCategory[position].iconImgUrl, ImageUrlUtils.getScreenWidth(activity) / 2, DensityUtils.dip2px(activity, 90f)))
        request.centerCrop()
        request.placeholder(R.color.color_line_navbar)
        request.error(R.color.color_line_navbar)
        request.into(holder.image)
        holder.text.text = goodsCategory[position].name
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse. The empty
        // check only skips the default "".
        if (!TextUtils.isEmpty(textColor)) {
            holder.text.setTextColor(Color.parseColor(textColor))
        }

        holder.itemView.tag = goodsCategory[position].id
        bindClickListener(holder.itemView, position)
    }

    protected fun bindClickListener(view: View, position: Int) {
        view.setOnClickListener(ItemShopHotClickListener(this, position))
    }

    companion object

    /**
     * Rebinds every visible row so the new colour shows immediately.
     */
    fun setTextColor2(color: String) {
        this.textColor = color
        notifyDataSetChanged()
    }
}
