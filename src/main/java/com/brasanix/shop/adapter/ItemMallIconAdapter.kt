/*
 * Shows mall icons in a RecyclerView, with each item sized to one fifth of the screen width minus
 * a margin. setData replaces the copied list, stores the context and listener, and rebinds all
 * rows. onBindViewHolder then loads each icon through Glide, sets its name, tags the item view
 * with the icon id and attaches a MallIconClickListener built from this adapter and the position.
 */
package com.brasanix.shop.adapter

import android.content.Context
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
import com.brasanix.tools.util.DensityUtils

import com.brasanix.tools.util.ImageUrlUtils
class ItemMallIconAdapter: RecyclerView.Adapter<ItemMallIconAdapter.ViewHolder>() {
    /**
     * Anyone can read it, but only setData assigns it.
     */
    var itemClickListener: ItemClickListener?=null
        private set
    private var context: Context? = null
    private var iconList: ArrayList<ShopHomeIconBean.ResultBean.IconListBean> = ArrayList()
    private var textColor = ""

    override fun getItemCount(): Int {
        return iconList.size
    }

    /**
     * The list is copied into iconList. The context must be set here before any view is created,
     * since onCreateViewHolder dereferences it.
     */
    fun setData(goodsCategory: List<ShopHomeIconBean.ResultBean.IconListBean>, context: Context, itemClickListener: ItemClickListener) {
        this.iconList.clear()
        this.iconList.addAll(goodsCategory)
        this.context = context
        this.itemClickListener = itemClickListener
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Clearing first cancels any load still pending for a recycled holder, so an earlier icon
        // cannot land in this row.
        Glide.clear(holder.image)
        // Requests a resized image half the screen width wide and 90 dp (as pixels) tall; the
        // navbar line color fills the view while loading or on error.
        Glide.with(context)
                .load(ImageUrlUtils.getResizedImageUrl(iconList!![position].iconImgUrl, ImageUrlUtils.getScreenWidth(context) / 2, DensityUtils.dip2px(context, 90f)))
                .centerCrop().placeholder(R.color.color_line_navbar)
                .error(R.color.color_line_navbar)
                .into(holder.image)
        holder.text.text = iconList!![position].name
        if (!TextUtils.isEmpty(textColor)){
            holder.text.setTextColor(Color.parseColor(textColor))
        }
        holder.itemView.tag = iconList!![position].id
        bindItemClick(holder.itemView,position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_mall_home_hot, parent, false)
        val params = v.layoutParams
        // The margin is taken off before scaling. For example, if the screen is 1080 px and dp2px
        // returns 90, the width is (1080 − 90) × 0.2 = 198 px, so five items span 990 px.
        params.width = (((ImageUrlUtils.getScreenWidth(context!!) - DensityUtils.dp2px(context, 30f)) * 0.2).toInt())
        return ViewHolder(v)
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
        // Each bind attaches a new listener that captures the current position, replacing the one
        // left from the holder's earlier item.
        view.setOnClickListener(MallIconClickListener(this, position))
    }

    companion object

}
