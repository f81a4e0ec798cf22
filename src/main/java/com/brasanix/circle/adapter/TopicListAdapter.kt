/*
 * Shows topic rows in a RecyclerView, each with a square image, a name and a post count, or an add
 * row for a topic that does not exist yet. onCreateViewHolder caches the Context and image size on
 * its first call and gives every row the one shared click listener. onBindViewHolder fills a row
 * from beans and keeps its position as the item view tag.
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
import com.brasanix.circle.bean.TopicListBean
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils

/**
 * beans is read by index on each bind, so the caller must notify the adapter after changing it;
 * topicTag is the name shown on an add row.
 */
class TopicListAdapter(var beans: ArrayList<TopicListBean.ResultBean>): RecyclerView.Adapter<TopicListAdapter.ViewHolder>() {
    private var context: Context? = null
    var listener: OnItemClickListener? = null
    private val clickListener: TopicListClickListener = TopicListClickListener(this)
    var topicTag: String? = null
    private var imageSize = 0

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicListAdapter.ViewHolder {
        // Runs only on the first create, and later creates reuse the cached values; for example,
        // 50dp is about 150px at density 3.0.
        if (context == null) {
            context = parent.context
            imageSize = DensityUtils.dipToPx(parent.context, 50f)
        }
        val holder = TopicListAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_topic_list, null))
        holder.itemView.setOnClickListener(clickListener)
        return holder
    }

    override fun onBindViewHolder(holder: TopicListAdapter.ViewHolder, position: Int) {
        val bean = beans[position]
        holder.itemView?.tag = position
        // An add row shows topicTag between # marks with a fixed label in place of a count, while
        // other rows show topicName and noteCount with a fixed suffix.
        if (bean.add) {
            holder.nameView?.text = "#" + topicTag + "#"
            holder.countView?.text = "(新话题)"
        } else if (!bean.add) {
            holder.nameView?.text = bean.topicName
            holder.countView?.text = bean.noteCount.toString() + "条帖子"
        }
        Glide.with(context!!).load(ImageUrlUtils.getImageUrl(bean?.mainImgUrl, imageSize, imageSize)).into(holder.imageView!!)
        // The divider is hidden only under the last row: with 3 items, positions 0 and 1 show it
        // and position 2 does not.
        holder.lineView?.visibility = if(position != itemCount - 1) View.VISIBLE else View.GONE
    }

    override fun getItemCount(): Int {
        return beans.size
    }

    /**
     * The !! makes construction throw if the inflated view is null; each child lookup may still be
     * null, so binding uses safe calls.
     */
    class ViewHolder(itemView: View?): RecyclerView.ViewHolder(itemView!!) {
        val nameView: TextView? = itemView?.findViewById(R.id.name)
        val countView: TextView? = itemView?.findViewById(R.id.count)
        val imageView: ImageView? = itemView?.findViewById(R.id.src)
        val lineView: View? = itemView?.findViewById(R.id.line)
    }
}
