/*
 * Reacts to child view taps in CommentFragment's list and, for the head image only, routes to the
 * sender's page by id.
 */
package com.brasanix.personal.fragment

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.brasanix.personal.R
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * A tap on the head of a comment message opens the sender's page.
 */
internal class CommentChildClickListener(private val fragment: CommentFragment) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        if (view.id == R.id.iv_head) {
            // The row is read from fragment.comments by position, not from the adapter, so that
            // list must stay in the adapter's row order.
            ARouter.getInstance().build("/circle/personal/detail")
                    .withString("user_id", fragment.comments[position].senderId)
                    .navigation(fragment.context)
        }
    }
}
