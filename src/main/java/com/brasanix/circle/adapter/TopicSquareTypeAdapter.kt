/*
 * Provides one vlayout section that lists topic types in a nested RecyclerView, with a "more" view
 * whose clicks go to a listener built around this adapter. Each bind installs a new
 * TopicSquareTypeItemAdapter and passes it the whole types list. As a result, the nested rows
 * always reflect the list given to this section's constructor.
 */
package com.brasanix.circle.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.brasanix.circle.R
import com.brasanix.circle.bean.TopicTypeBean

/**
 * 话题广场
 */
class TopicSquareTypeAdapter(
        private val types: ArrayList<TopicTypeBean>? = ArrayList<TopicTypeBean>(),
        private val selected: Boolean = false) : DelegateAdapter.Adapter<TopicSquareTypeAdapter.ViewHolder>() {

    /**
     * Set from the first parent seen in onCreateViewHolder and readable from outside. It is null
     * until a view holder exists.
     */
    var context: Context? = null
            private set

    /**
     * Fixed at 1: the types are rows of the nested list, not of this section.
     */
    private var itemCount: Int = 1
    private val clickListener = TopicMoreClickListener(this)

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
        val view = LayoutInflater.from(context).inflate(R.layout.adapter_topic_square_type, null)
        val holder = ViewHolder(view)
        holder.moreView?.setOnClickListener(clickListener)
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only on the holder's first bind does the nested list lack an adapter, so the fling
        // listener is cleared once per view.
        if (holder.recyclerView.adapter == null) {
            holder.recyclerView.onFlingListener = null
        }
        // The adapter is replaced on every bind, and setNewData then hands it the types list.
        // BaseQuickAdapter treats a null list as empty.
        holder.recyclerView.adapter = TopicSquareTypeItemAdapter(selected)
        (holder.recyclerView.adapter as TopicSquareTypeItemAdapter).setNewData(types)
        // The position tag goes on the more view that the shared listener is attached to.
        holder.moreView?.tag = position
    }

    override fun getItemCount(): Int {
        return itemCount
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
        val moreView: View = itemView.findViewById(R.id.more)
    }

}
