/*
 * Provides one vlayout section for a topic category: a title, an optional "more" view and a nested
 * list of that category's topics. Each bind gives the single row's nested RecyclerView a new
 * TopicAdapter, filled with beans when they are not null. Clicks on the more view go to a listener
 * built with this adapter, which exposes categoryId, isSelected and context.
 */
package com.brasanix.circle.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.brasanix.circle.R
import com.brasanix.circle.bean.TopicBean

/**
 * 话题广场
 */
class TopicSquareTopicAdapter(
        private val title: String,
        private val categoryId: Int,
        private val showMore: Boolean,
        private val beans: ArrayList<TopicBean>?,
        private val selected: Boolean) : DelegateAdapter.Adapter<TopicSquareTopicAdapter.ViewHolder>() {

    /**
     * Readable from outside but set only here, from the first parent seen in onCreateViewHolder.
     * It is null until a view holder has been created.
     */
    var context: Context? = null
            private set

    /**
     * Always 1: the topics are rows of the nested list, not of this section.
     */
    private var itemCount = 1
    private val clickListener = TopicTagClickListener(this)

    fun getCategoryId(): Int {
        return categoryId
    }

    fun isSelected(): Boolean {
        return selected
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (context == null) {
            context = parent.context
        }
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_topic_square_topic, parent, false)
        val holder = ViewHolder(view)
        // The listener is attached once per created holder. The bound position is stored later as
        // the view's tag.
        holder.moreView?.setOnClickListener(clickListener)
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The nested list has no adapter only on this holder's first bind, so the fling listener
        // is cleared once per view.
        if (holder.recyclerView.adapter == null) {
            holder.recyclerView.onFlingListener = null
        }

        // A new adapter on every bind means the nested rows are rebuilt each time this section
        // rebinds.
        holder.recyclerView.adapter = TopicAdapter(selected, true, true)

        // With null beans, the new adapter keeps whatever items it starts with.
        beans?.let {
            (holder.recyclerView.adapter as TopicAdapter).items = beans
        }

        holder.titleView.text = title
        holder.moreView.visibility = if (showMore) View.VISIBLE else View.GONE

        // The position is stored as the tag so it can be read back from the clicked more view.
        holder.moreView?.tag = position
    }

    override fun getItemCount(): Int {
        return itemCount
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
        val titleView: TextView = itemView.findViewById(R.id.title)
        val moreView: View = itemView.findViewById(R.id.more)
    }
}
