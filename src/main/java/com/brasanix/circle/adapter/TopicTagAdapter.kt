/*
 * Lists hot topics as tag views that show "#name#". The item count follows the size of tags, so a
 * null list shows nothing. Each created tag view gets its own TagClickListener built with this
 * adapter, and binding stores the row position in the view's tag.
 */
package com.brasanix.circle.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brasanix.circle.R
import com.brasanix.circle.base.CircleBaseAdapter
import com.brasanix.circle.bean.QueryHotTopicBean

class TopicTagAdapter : CircleBaseAdapter<TopicTagAdapter.ViewHolder>() {
    private var context: Context? = null

    /**
     * A plain property: assigning a new list does not notify the list widget by itself.
     */
    var tags: ArrayList<QueryHotTopicBean.ResultBean>? = null



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (context == null) {
            context = parent.context
        }
        val viewHolder = ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_topic_tag, null))
        // A new listener is made for each view holder, and each one wraps this adapter.
        viewHolder.tagView?.setOnClickListener(TagClickListener(this))
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.tagView?.let {
            // Binding happens only for positions below getItemCount, which is 0 when tags is null,
            // so a non-empty list is in place here.
            val obj = tags!![position]
            it.text = "#${obj.topicName}#"
        }
        holder.tagView?.tag = position
    }

    override fun getItemCount(): Int {
        return tags?.size ?: 0
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tagView: TextView? = itemView.findViewById(R.id.topicTag)
    }
}
