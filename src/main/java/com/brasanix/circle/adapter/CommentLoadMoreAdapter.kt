/*
 * Binds the row that offers to show all replies of a comment, or hides it when the item says so.
 * Taps on moreComments go to one CommentLoadMoreClickListener, created with this adapter, which
 * reaches the outside callback through listener.
 */
package com.brasanix.circle.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brasanix.circle.R
import com.brasanix.circle.bean.CommentLoadMoreBean
import me.drakeet.multitype.ItemViewBinder

class CommentLoadMoreAdapter : ItemViewBinder<CommentLoadMoreBean, CommentLoadMoreAdapter.ItemHolder>() {
    private val clickListener: CommentLoadMoreClickListener = CommentLoadMoreClickListener(this)
    var listener: MoreClickListener? = null
        private set

    fun onMoreClick(listener: MoreClickListener?) {
        this.listener = listener
    }


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemHolder {
        var root = inflater.inflate(R.layout.adapter_comment_load_more, parent, false)
        val holder = ItemHolder(root)
        holder.moreComments.setOnClickListener(clickListener)
        return holder
    }

    override fun onBindViewHolder(holder: ItemHolder, item: CommentLoadMoreBean) {
        // When isShow is false the row is set to GONE and its tag is left untouched, so the tag is
        // current only for shown rows.
        if(item.isShow) {
            holder.moreComments.visibility = View.VISIBLE
            holder.moreCommentsText.text = "查看全部 ${item.count} 条回复"
            // The click listener reads the position back from the tag
            holder.moreComments.tag = holder.adapterPosition
        }else{
            holder.moreComments.visibility = View.GONE
        }
    }

    interface MoreClickListener{
        fun onMoreClick(position: Int)
    }
    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


        /**
         * Declared non-null, so building a holder from a layout without these ids fails at once
         * rather than later.
         */
        val moreComments: View = itemView.findViewById(R.id.moreComments)
        val moreCommentsText: TextView = itemView.findViewById(R.id.moreCommentsText)

    }
}
