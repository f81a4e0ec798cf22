/*
 * Passes a click on a comment row to the adapter's itemClicker, if one is set, with the row's
 * position and the fixed bean.
 */
package com.brasanix.personal.adapter

import android.view.View
import com.brasanix.personal.entry.CommentBean
import com.brasanix.tools.SafeClickListener
class CommentItemClickListener(
    private val adapter: CommentAdapter,
    private val itemHolder: CommentAdapter.ItemHolder,
    private val bean: CommentBean
) : SafeClickListener() {
    override fun onClick(view: View?) {
        super.onClick(view)
        if (adapter.itemClicker != null) {
            // The position comes from the holder when the click happens, so it can be -1 once the
            // row has been removed.
            adapter.itemClicker?.onItemClick(itemHolder.adapterPosition, bean)
        }
    }
}
