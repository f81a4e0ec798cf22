/*
 * Routes taps in CommentsListAdapter rows by branching on id; adapter must be assigned before the
 * first click, and the row position comes from the clicked view's tag.
 */
package com.brasanix.circle.adapter

import android.view.View
import com.brasanix.circle.R
import com.brasanix.tools.ClickHelper.SafeClickListener

class CommentsClickListener : SafeClickListener() {
    lateinit var adapter: CommentsListAdapter

    override fun onClick(v: View?) {
        super.onClick(v)
        // The tag must hold the row position as an Int, or this cast throws.
        val position = v?.tag as Int
        when (id) {
            R.id.moreComments -> {
                val result = adapter.beans!![position]
                // Flips the expanded-comments flag and redraws only that row.
                result.isShowComments = !adapter.beans!![position].isShowComments
                adapter.notifyItemChanged(position)
            }
            R.id.commentsContent -> {
                adapter.listener?.onCommentClick(adapter, position, -1)
            }
            R.id.praiseLl -> {
                adapter.listener?.onItemClick(adapter, position)
            }
        }
    }
}
