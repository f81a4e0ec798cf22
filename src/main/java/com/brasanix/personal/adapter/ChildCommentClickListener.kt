/*
 * Passes a click on a child comment row to the adapter's itemClicker, if one is set, with the
 * row's position and the bean this listener was built with.
 */
package com.brasanix.personal.adapter

import android.view.View
import com.brasanix.personal.entry.ChildCommentBean
import com.brasanix.tools.SafeClickListener
class ChildCommentClickListener(
    private val adapter: ChildCommentAdapter,
    private val itemHolder: ChildCommentAdapter.ItemHolder,
    private val bean: ChildCommentBean
) : SafeClickListener() {
    override fun onClick(view: View?) {
        super.onClick(view)
        if (adapter.itemClicker != null) {
            // adapterPosition is read at click time, not at bind time, so it follows later moves
            // and can be RecyclerView.NO_POSITION (-1) if the row is gone.
            adapter.itemClicker?.onItemClick(itemHolder.adapterPosition, bean)
        }
    }
}
