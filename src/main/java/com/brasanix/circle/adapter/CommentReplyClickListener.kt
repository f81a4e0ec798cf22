/*
 * Sends a reply tap to the comment adapter's listener, using the row position stored in the view's
 * plain tag.
 */
package com.brasanix.circle.adapter

import android.view.View
import com.brasanix.circle.R
import com.brasanix.tools.ClickHelper

class CommentReplyClickListener(private val adapter: CommentChildAdapter) : ClickHelper.SafeClickListener() {
    override fun onClick(v: View?) {
        super.onClick(v)
        // The cast fails unless the tapped view's tag holds an Int.
        val position = v?.tag as Int
        when (id) {
            R.id.tv_replay -> {
                adapter.listener?.onReplyClick(position)
            }
        }
    }
}
