/*
 * Shows the fixed adapter_comment_line layout for each CommentLineOneBean item; the row carries no
 * per-item data.
 */
package com.brasanix.circle.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brasanix.circle.R
import com.brasanix.circle.bean.CommentLineOneBean
import me.drakeet.multitype.ItemViewBinder

class CommentLineAdapter : ItemViewBinder<CommentLineOneBean, CommentLineAdapter.ItemHolder>() {


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemHolder {
        var root = inflater.inflate(R.layout.adapter_comment_line, parent, false)
        val holder = ItemHolder(root)
        return holder
    }

    /**
     * Nothing is bound, so recycled rows need no reset and the item's fields are never read.
     */
    override fun onBindViewHolder(holder: ItemHolder, item: CommentLineOneBean) {
    }


    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
