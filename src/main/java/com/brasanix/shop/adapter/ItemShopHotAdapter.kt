/*
 * Shows hot icons with the same binding flow as the mall icon list, but uses an Activity, makes
 * each item a quarter of the screen width and lets callers set the text color. setData must come
 * first, because onCreateViewHolder dereferences activity with !!. setTextColor2 stores a color
 * string and rebinds every row, so onBindViewHolder applies it.
 */
package com.brasanix.shop.adapter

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
import com.brasanix.shop.R
import com.brasanix.shop.bean.ShopHomeIconBean
import com.brasanix.shop.utils.DisplayUtils
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils
class ItemShopHotAdapter: RecyclerView.Adapter<ItemShopHotAdapter.ViewHolder>() {
    private var activity: Activity? = null
    private var iconList: ArrayList<ShopHomeIconBean.ResultBean.IconListBean> = ArrayList()

    var itemClickListener: ItemClickListener? = null
        private set
    private var textColor = ""


    override fun getItemCount(): Int {
        return iconList.size
    }

    /**
     * Copies the list rather than keeping the caller's, and keeps the activity for sizing and for
     * Glide.
     */
    fun setData(goodsCategory: List<ShopHomeIconBean.ResultBean.IconListBean>, activity: Activity, itemClickListener: ItemClickListener) {
        this.iconList.clear()
        this.iconList.addAll(goodsCategory)
        this.activity = activity
        this.itemClickListener = itemClickListener
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_mall_home_hot, parent, false)
        val params = v.layoutParams
        // The result is truncated to an Int: on a 1080 px screen each item is 270 px, so four
        // items fill the width.
        params.width = ((DisplayUtils.getScreenWidth(activity!!) * 0.25).toInt())
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Cancels any pending load on a recycled holder before starting this row's image.
        Glide.clear(holder.image)
        Glide.with(activity)
                .load(ImageUrlUtils.getResizedImageUrl(iconList!![position].iconImgUrl, ImageUrlUtils.getScreenWidth(activity) / 2, DensityUtils.dip2px(activity, 90f)))
                .centerCrop()
                .placeholder(R.color.color_line_navbar)
                .error(R.color.color_line_navbar)
                .into(holder.image)
        holder.text.text = iconList!![position].name
        // The color is applied only when one has been set; Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        if (!TextUtils.isEmpty(textColor)) {
            holder.text.setTextColor(Color.parseColor(textColor))
        }
        holder.itemView.tag = iconList!![position].id
        bindItemClick(holder.itemView, position)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image = itemView.findViewById<ImageView>(R.id.item_adapter_hot_image)
        val text = itemView.findViewById<TextView>(R.id.item_adapter_hot_text)

    }

    /**
     * 绑定点击事件
     * @param view View
     * @param position Int
     */
    protected fun bindItemClick(view: View, position: Int) {
        // Each bind attaches a new listener that captures the current position and replaces the
        // holder's previous one.
        view.setOnClickListener(ShopHotClickListener(this, position))
    }

    /**
     * 设置textcolor
     * @param color String
     */
    fun setTextColor2(color: String) {
        // Takes strings Color.parseColor reads, such as "#RRGGBB". Setting "" later stops applying
        // the color, but rows that were already colored keep it until something else resets them.
        this.textColor = color
        notifyDataSetChanged()
    }

    companion object

}
