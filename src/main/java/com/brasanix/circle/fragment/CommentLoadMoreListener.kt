/*
 * Handles a tap on a "load more replies" row: it takes that row's bean from the comments
 * RecyclerView adapter, marks it as loading, and asks the fragment's presenter for the bean's
 * reply page, passing the row position back.
 */
package com.brasanix.circle.fragment

import android.support.v7.widget.RecyclerView
import com.brasanix.circle.R
import com.brasanix.circle.adapter.CommentLoadMoreAdapter
import com.brasanix.circle.bean.CommentLoadMoreBean
import me.drakeet.multitype.MultiTypeAdapter

class CommentLoadMoreListener(private val fragment: CommentsListFragment): CommentLoadMoreAdapter.MoreClickListener {
    override fun onMoreClick(position: Int) {
        // The cast assumes the item at this position is a CommentLoadMoreBean.
        val itemBean = (fragment.view!!.findViewById<RecyclerView>(R.id.commentsRecyclerView).adapter as MultiTypeAdapter).items[position] as CommentLoadMoreBean
        if(itemBean.isLoad) return //防止重复点击
        itemBean.isLoad = true
        fragment.mPresenter?.loadReplies(itemBean.page, itemBean.fatherId.toString(), itemBean.companionId.toString(), position)
    }
}
