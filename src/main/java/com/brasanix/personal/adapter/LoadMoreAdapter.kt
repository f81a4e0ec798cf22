/*
 * Renders a "load more replies" row for a multitype list. Each LoadMoreBean becomes a clickable
 * label showing its moreSize count. A click is passed to the OnLoadMoreListener with the holder's
 * current position and the bound item.
 */
package com.brasanix.personal.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brasanix.personal.R
import com.brasanix.personal.entry.LoadMoreBean

class LoadMoreAdapter : me.drakeet.multitype.ItemViewBinder<LoadMoreBean, LoadMoreAdapter.ItemHolder>() {


    /**
     * Must be assigned before any row is clicked, because reading this lateinit property while it
     * is unset throws.
     */
    lateinit var onLoadMoreInterface: OnLoadMoreListener

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemHolder {
        val root = inflater.inflate(R.layout.item_load_more_layout, parent, false)
        return ItemHolder(root)
    }

    override fun onBindViewHolder(holder: ItemHolder, item: LoadMoreBean) {
        holder.commentsText?.text = "查看全部 ${item.moreSize} 条回复"
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // adapterPosition is read when the click happens, not at bind time, so it reflects
                // any moves since binding.
                onLoadMoreInterface.onLoadMore(holder.adapterPosition, item)
            }
        })
    }

    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var commentsText: TextView? = null
            private set

        init {
            commentsText = itemView.findViewById(R.id.moreCommentsText) as TextView?
        }
    }
    interface OnLoadMoreListener {
        fun onLoadMore(position: Int, item: LoadMoreBean)
    }

}
