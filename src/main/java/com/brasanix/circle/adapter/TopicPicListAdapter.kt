/*
 * Shows topics as wide cover-image rows, each with the topic name between # marks and a post
 * count. The image sizes are worked out once from the screen width and density, on the first
 * onCreateViewHolder call. Every row shares one click listener created with this adapter.
 * onBindViewHolder calls the CircleBaseAdapter bind first, then fills the row and stores its
 * position as the item view tag.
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
import com.brasanix.circle.bean.TopicListBean
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils
import com.brasanix.tools.util.ScreenUtils

/**
 * beans is read by index on every bind, so changes to it must be followed by a notify call on the
 * adapter.
 */
class TopicPicListAdapter(var beans: ArrayList<TopicListBean.ResultBean>): CircleBaseAdapter<TopicPicListAdapter.ViewHolder>() {
    private var context: Context? = null
    var listener: OnItemClickListener? = null
    private val clickListener: TopicPicClickListener = TopicPicClickListener(this)
    private var imageSize = 0
    private var imageWidth = 0

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicPicListAdapter.ViewHolder {
        // Sizes are computed once, on the first create. Example at density 3.0: imageSize is 104dp
        // = 312px. If ScreenUtils.getScreenWidth(context) returns 1080, imageWidth is 1080 - 90 = 990px.
        if (context == null) {
            context = parent.context
            imageSize = DensityUtils.dipToPx(context, 104f)
            imageWidth = ScreenUtils.getScreenWidth(context) - DensityUtils.dipToPx(context, 30f)
        }
         val holder = ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_topic_pic_list, null))
        holder.itemView.setOnClickListener(clickListener)
        return holder
    }

    override fun onBindViewHolder(holder: TopicPicListAdapter.ViewHolder, position: Int) {
        // The base adapter's bind runs before this row's views are filled, so anything it sets on
        // the holder can be overwritten below.
        super.onBindViewHolder(holder, position)
        val bean = beans[position]
        holder.itemView?.tag = position
        holder.nameView?.text = "#" + bean.topicName + "#"
        holder.countView?.text = bean.noteCount.toString() + "篇帖子"
        // The cover is requested at the full row width by the fixed height, for example 990 by 312
        // pixels in the case worked above.
        Glide.with(context!!).load(ImageUrlUtils.getImageUrl(bean?.coverImgUrl, imageWidth, imageSize)).into(holder.imageView!!)
        // Only the last row hides its divider: with 2 items, position 0 shows it and position 1
        // does not.
        holder.lineView?.visibility = if(position != itemCount - 1) View.VISIBLE else View.GONE
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    /**
     * The !! makes construction throw if the inflated view is null; the child lookups may still
     * give null, so binding uses safe calls.
     */
    class ViewHolder(itemView: View?): RecyclerView.ViewHolder(itemView!!) {
        val nameView: TextView? = itemView?.findViewById(R.id.name)
        val countView: TextView? = itemView?.findViewById(R.id.count)
        val imageView: ImageView? = itemView?.findViewById(R.id.src)
        val lineView: View? = itemView?.findViewById(R.id.line)
    }
}
