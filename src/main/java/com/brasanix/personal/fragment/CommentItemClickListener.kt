/*
 * Opens CommentDetailActivity with the tapped comment's id and media type, then marks that message
 * read in place and redraws its row.
 */
package com.brasanix.personal.fragment

import android.view.View
import com.brasanix.personal.activity.CommentDetailActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fensato.www.utils.ViewUtils

/**
 * A tap on a comment message opens the comment's details; the message is then read.
 */
internal class CommentItemClickListener(private val fragment: CommentFragment) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val item = fragment.comments[position]
        // If the fragment has no activity, no page opens, but the message is still marked read
        // below.
        fragment.activity?.let {
            ViewUtils.createIntentBuilder(it, CommentDetailActivity::class.java)
                    .putIntentExtra("commentId", item.commentId)
                    .putIntentExtra("mediaType", item.mediaType)
                    .start()
        }
        item.isRead = 1
        // Redraws only this row so it shows the read state.
        adapter?.notifyItemChanged(position)
    }
}
