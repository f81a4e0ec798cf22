/*
 * Shows topics in one of two row layouts chosen by the constructor flag isCreateTop: a full layout
 * with content, count and divider, or a compact search layout with only image and name. Because
 * the flags are fixed vals, each holder made in onCreateViewHolder matches the branch
 * onBindViewHolder takes. Images load through ImageUrlUtils.resizeUrl at a square size computed
 * once from the first parent. Every row shares one TopicClickListener and carries its position as
 * tag.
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
import com.brasanix.circle.bean.TopicBean
import com.brasanix.circle.middleUI.list.ListBaseAdapter
import com.brasanix.tools.util.DensityUtils
import com.brasanix.tools.util.ImageUrlUtils

/**
 * square switches the count line between participant and view counts and the post count; selected
 * is only exposed through isSelected.
 */
class TopicAdapter(private val selected: Boolean = false, private val square: Boolean = false, private val isCreateTop: Boolean = true) : ListBaseAdapter<TopicBean, TopicAdapter.MyBaseViewHolder>() {

    private var context: Context? = null
    /**
     * Stays 0 until the first onCreateViewHolder sets it from dp2px(65f); used as both width and
     * height for resizeUrl.
     */
    private var itemImageSize = 0
    /**
     * 是否被选择
     */
    val isSelected: Boolean
        get() = selected

    private val clickListener = TopicClickListener(this)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyBaseViewHolder {
        if (context == null) {
            context = parent?.context
            itemImageSize = DensityUtils.dp2px(parent?.context, 65f)
        }
        if (isCreateTop) {
            val viewHolder = ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_topic_list, parent, false))
            viewHolder.itemView?.setOnClickListener(clickListener)
            return viewHolder
        } else {
            val viewHolder = MyBaseViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_circle_search_topic, parent, false))
            viewHolder.itemView?.setOnClickListener(clickListener)
            return viewHolder
        }
    }

    override fun onBindViewHolder(holder: MyBaseViewHolder, position: Int) {
        if (isCreateTop) {
            val item: TopicBean = items.get(position)
            holder?.itemView?.tag = position
            // The cast holds because, with isCreateTop set, onCreateViewHolder always builds a
            // ViewHolder.
            val holder = holder as ViewHolder
            // A topic marked isAdd shows no content and the new-topic label in place of counts.
            if (item.isAdd) {
                holder?.nameView?.text = "#" + item.topicName + "#"
                holder?.contentView?.text = ""
                holder?.countView?.text = "(新话题)"
            } else {
                holder?.nameView?.text = "#" + item.topicName + "#"
                holder?.contentView?.text = item.content
                if (square) {
                    // E.g. joinNum 3 and viewCount 40 gives "3人参与 40人浏览".
                    holder?.countView?.text = "${item.joinNum}人参与 ${item.viewCount}人浏览"
                } else {
                    holder?.countView?.text = "${item.noteNum}条帖子"
                }
            }
            Glide.with(context!!).load(ImageUrlUtils.resizeUrl(item.mainImgUrl, itemImageSize, itemImageSize)).into(holder?.srcView!!)
            // Only the full layout has a divider; it is hidden on the last row.
            holder?.lineView?.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
        } else {
            val item: TopicBean = items.get(position)
            holder?.itemView?.tag = position
            holder?.nameView?.text = "#" + item.topicName + "#"
            Glide.with(context!!).load(ImageUrlUtils.resizeUrl(item?.mainImgUrl, itemImageSize, itemImageSize)).into(holder?.srcView!!)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    open class MyBaseViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
        val srcView = itemView?.findViewById<ImageView>(R.id.src)
        val nameView = itemView?.findViewById<TextView>(R.id.name)
    }

    class ViewHolder(itemView: View?) : MyBaseViewHolder(itemView) {
        val contentView = itemView?.findViewById<TextView>(R.id.content)
        val countView = itemView?.findViewById<TextView>(R.id.count)
        val lineView = itemView?.findViewById<View>(R.id.line)
    }
}
