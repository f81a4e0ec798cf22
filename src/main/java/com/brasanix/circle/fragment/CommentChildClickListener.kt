/*
 * Handles a reply tap on a child comment: guests go to the phone login route, while logged-in
 * users have the tapped row read from the comments list's MultiTypeAdapter and passed, with its
 * parent comment, to the fragment's itemClickListener.
 */
package com.brasanix.circle.fragment

import android.support.v7.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.brasanix.circle.R
import com.brasanix.circle.adapter.CommentChildAdapter
import com.brasanix.circle.bean.CommentChildBean
import com.brasanix.tools.prefs.AppPrefs
import me.drakeet.multitype.MultiTypeAdapter

class CommentChildClickListener(private val commentsFragment: CommentsListFragment) : CommentChildAdapter.ReplyClickListener {
    override fun onReplyClick(position: Int) {
        if (!AppPrefs.isLogin()) {
            ARouter.getInstance().build("/login/phone").navigation(commentsFragment.context)
            return
        }
        // Throws if the fragment's view is not created yet.
        val recyclerView = commentsFragment.view!!.findViewById<RecyclerView>(R.id.commentsRecyclerView)
        val commentAdapter = recyclerView.adapter as MultiTypeAdapter
        // Position must index a CommentChildBean.ListBean; any other item type fails the cast.
        val childBean = commentAdapter.items[position] as CommentChildBean.ListBean
        commentsFragment.itemClickListener?.onReply(position, childBean.commentBean, childBean)
    }
}
