/*
 * Shows each used-history entry as a single avatar, loaded from the entry's image URL as a square
 * 40dp thumbnail with a default head drawable as placeholder. The context and the thumbnail size
 * are taken from the first parent that creates a holder and are then reused; binding depends on
 * that having already happened.
 */
package com.brasanix.circle.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.brasanix.circle.R
import com.brasanix.circle.base.CircleBaseAdapter
import com.brasanix.circle.bean.CircleUsedHistoryBean.ResultBean
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils
import java.util.ArrayList

class CircleUseHistoryAdapter(beans: ArrayList<ResultBean>) : CircleBaseAdapter<CircleUseHistoryAdapter.ViewHolder>() {

    private var beans: ArrayList<ResultBean>? = null
    private var context: Context? = null
    private var imageSize: Int = 0
    private var items: ArrayList<ResultBean>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CircleUseHistoryAdapter.ViewHolder {
        // Only the first call sets context and imageSize; later holders reuse them.
        if (context == null) {
            context = parent.context
            parent.context.resources
            imageSize = DensityUtils.dpToPx(context, 40f)
        }
        // The row is inflated without a root, so the layout params declared on the root of
        // adapter_use_history are ignored.
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_use_history, null)
        val viewHolder = ViewHolder(view)
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Binding and the count read items. The constructor list is stored in beans and items.
        val bean = items?.get(position)
        // A load is issued on every bind, so a recycled avatar is replaced instead of keeping the
        // previous entry's image.
        Glide.with(context!!).load(ImageUrlUtils.thumbUrl(bean?.imgUrl, imageSize, imageSize)).placeholder(R.drawable.icon_default_head).into(holder.avatar)
    }

    /**
     * Gives zero rows when items is null, and otherwise its size.
     */
    override fun getItemCount(): Int = if (items != null) items?.size!! else 0

    /**
     * This block runs after the property initializers declared above it, so these assignments are
     * not overwritten by the null defaults.
     */
    init {
        this.beans = beans
        this.items = beans
    }

    /**
     * Holds the avatar that binding fills, plus title and content views that stay private to the
     * holder.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatar: ImageView = itemView.findViewById(R.id.civHeader)
        private var title: TextView = itemView.findViewById(R.id.tvTitle)
        private var content: TextView = itemView.findViewById(R.id.tvContent)
    }
}
