/*
 * Shows topic search results, each row with a square image, the topic name, a content line and a
 * post count. The image size and the stored user id are read once, on the first onCreateViewHolder
 * call, and are reused for every later row. Every row shares one click listener created with this
 * adapter. onBindViewHolder runs the CircleBaseAdapter bind first, then fills the row from beans
 * and stores its position as the item view tag.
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
import com.brasanix.circle.bean.TopicSearchListBean
import com.brasanix.tools.prefs.AppPrefs
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils

class TopicSearchListAdapter(var beans: ArrayList<TopicSearchListBean.ResultBean>): CircleBaseAdapter<TopicSearchListAdapter.ViewHolder>() {
    private var context: Context? = null
    var listener: OnItemClickListener? = null
    private val clickListener: TopicSearchClickListener = TopicSearchClickListener(this)
    private var userId: String = ""
    private var imageSize = 0

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicSearchListAdapter.ViewHolder {
        // Runs only on the first create: the user id is read once from AppPrefs under userID, and
        // the image size is 70dp, about 210px at density 3.0.
        if (context == null) {
            context = parent.context
            userId = AppPrefs.getString("userID")
            imageSize = DensityUtils.dipToPx(context, 70f)
        }
         val holder = ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_topic_search_list, null))
        holder.itemView?.setOnClickListener(clickListener)
        return holder
    }

    override fun onBindViewHolder(holder: TopicSearchListAdapter.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val bean = beans[position]
        // The divider is hidden only under the last row: with 4 results, positions 0 to 2 show it
        // and position 3 does not.
        holder?.lineView?.visibility = if(position != itemCount - 1) View.VISIBLE else View.GONE
        holder?.contentView?.text = bean.content
        holder?.nameView?.text = bean.topicName
        // The post count is noteNumber with a fixed suffix appended.
        holder?.countView?.text = bean?.noteNumber.toString() + "篇帖子"
        // The image is requested as a square of imageSize on each side, and the !! throws if the
        // row has no image view.
        Glide.with(context!!).load(ImageUrlUtils.getImageUrl(bean?.mainImgUrl, imageSize, imageSize)).into(holder?.imageView!!)
        // The tag is rewritten on every bind, so a recycled row always carries its current
        // position.
        holder?.itemView?.tag = position
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    /**
     * Takes a non-null View, so no !! is needed, but each child lookup may still be null.
     */
    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView? = itemView.findViewById(R.id.img)
        val nameView: TextView? = itemView.findViewById(R.id.name)
        val contentView: TextView? = itemView.findViewById(R.id.content)
        val countView: TextView? = itemView.findViewById(R.id.count)
        val lineView: View? = itemView.findViewById(R.id.line)
    }
}
