/*
 * Shows a horizontal row of category icons, each about a fifth of the usable screen width. setData
 * replaces the list and stores the context and click listener. Binding loads each icon through
 * Glide, writes the name and sets the item id as the view tag. A per-position click listener is
 * built from this adapter.
 */
package com.zallalin.shop.adapter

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
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ScreenUtils
import com.brasanix.tools.util.ImageUrlUtils
import com.zallalin.shop.R
import com.zallalin.shop.bean.ShopHomeIconBean

class ItemMallIconAdapter : RecyclerView.Adapter<ItemMallIconAdapter.ViewHolder>() {

    var itemClickListener: ItemClickListener? = null
        private set
    private val goodsCategory = ArrayList<ShopHomeIconBean.ResultBean.IconListBean>()
    private var context: Context? = null
    private var textColor = ""

    /**
     * This must run before any view is created or bound, because both steps dereference context
     * with !!.
     */
    fun setData(goodsCategory: List<ShopHomeIconBean.ResultBean.IconListBean>, context: Context, itemClickListener: ItemClickListener) {
        this.goodsCategory.clear()
        this.goodsCategory.addAll(goodsCategory)
        this.context = context
        this.itemClickListener = itemClickListener
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image = itemView.findViewById(R.id.item_adapter_hot_image) as ImageView
        val text = itemView.findViewById(R.id.item_adapter_hot_text) as TextView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_mall_home_hot, parent, false)
        val params = view.layoutParams
        // The screen width minus 30dp is split into five slots. On a 1080px screen at 3x density:
        // (1080 − 90) × 0.2 = 198px per item.
        params.width = ((ImageUrlUtils.getScreenWidth(context!!) - ScreenUtils.dp2px(context, 30f)) * 0.2).toInt() //计算得出一张图片的宽度
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return goodsCategory.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Cancels any load still targeting a recycled ImageView, so a late image cannot land on
        // the new item.
        Glide.with(holder.image).clear(holder.image)
        val request = Glide.with(context!!)
                .load(ImageUrlUtils.getImageUrl(goodsCategory[position].iconImgUrl, ImageUrlUtils.getScreenWidth(context) / 2, DensityUtils.dip2px(context, 90f)))
        request.centerCrop()
        request.placeholder(R.color.color_line_navbar)
        request.error(R.color.color_line_navbar)
        request.into(holder.image)
        holder.text.text = goodsCategory[position].name
        // The colour is applied only when non-empty; otherwise the row keeps its current text
        // colour.
        if (!TextUtils.isEmpty(textColor)) {
            holder.text.setTextColor(Color.parseColor(textColor))
        }

        holder.itemView.tag = goodsCategory[position].id
        bindClickListener(holder.itemView, position)
    }

    protected fun bindClickListener(view: View, position: Int) {
        // The listener receives the adapter and position, so the list and itemClickListener can be
        // reached when the item is clicked.
        view.setOnClickListener(ItemMallIconClickListener(this, position))
    }

    companion object

}
