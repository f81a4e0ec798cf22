/*
 * Binds an `Int` item to a fixed separator-style layout; the item's value is never read.
 */
package com.brasanix.personal.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brasanix.personal.R
import me.drakeet.multitype.ItemViewBinder

class CommentLine2Adapter : ItemViewBinder<Int, CommentLine2Adapter.ItemHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ItemHolder {
        val itemView = inflater.inflate(R.layout.item_parent_comment_line2_layout, parent, false)
        return ItemHolder(itemView)
    }

    /**
     * There is nothing to bind, so every row looks the same regardless of its item.
     */
    override fun onBindViewHolder(holder: ItemHolder, item: Int) {
    }


    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

}
