/*
 * Handles taps on comment rows in the CommentsListFragment list. A comment tap hands the tapped
 * comment to the fragment's reply listener. A praise tap marks the comment as liked in the
 * adapter, refreshes the affected rows and asks the presenter to record the like. Both actions
 * first send a logged-out user to the phone login route and stop there. Rows are read from the
 * MultiTypeAdapter behind the fragment's commentsRecyclerView, so position must index that
 * adapter's items and point at a CommentBean.ResultBean.
 */
package com.brasanix.circle.fragment

import android.support.v7.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.brasanix.circle.R
import com.brasanix.circle.adapter.CommentAdapter
import com.brasanix.circle.bean.CommentBean
import com.brasanix.tools.prefs.AppPrefs
import me.drakeet.multitype.MultiTypeAdapter

class CommentItemClickListener(private val fragment: CommentsListFragment) : CommentAdapter.CommentActionListener {

    override fun onCommentClick(position: Int) {
        if (!AppPrefs.isLogin()) {
            ARouter.getInstance().build("/login/phone").navigation(fragment.context)
            return
        }
        fragment.itemClickListener?.let {
            // The fragment's view must still exist here, because view!! throws otherwise.
            val commentAdapter = fragment.view!!.findViewById<RecyclerView>(R.id.commentsRecyclerView).adapter as MultiTypeAdapter
            val bean = commentAdapter.items[position] as CommentBean.ResultBean
            it.onReply(position, bean, null)
        }
    }


    override fun onPraiseClick(position: Int) {
        if (!AppPrefs.isLogin()) {
            ARouter.getInstance().build("/login/phone").navigation(fragment.context)
            return
        }
        val rv = fragment.view!!.findViewById<RecyclerView>(R.id.commentsRecyclerView)
        val commentAdapter = rv.adapter as MultiTypeAdapter
        val bean = commentAdapter.items[position] as CommentBean.ResultBean
        // A comment that is already liked is left unchanged, and no request is sent.
        if ("true" == bean.userLike) return
        val datas = commentAdapter.items
        (commentAdapter.items[position] as CommentBean.ResultBean).userLike = "true"
        (commentAdapter.items[position] as CommentBean.ResultBean).likeCount = "${bean.likeCount.toInt() + 1}"
        rv.adapter!!.notifyItemChanged(position)
        // bean is the same object as items[position], so its likeCount already holds the
        // incremented value that the matching copy below receives.
        val isHot = bean.isHot
        val size = datas.size

        // the same comment may be listed both as hot and as regular; update the other copy too
        if (isHot) {
            for (i in 0 until size) {
                val data = datas[i]
                if (data is CommentBean.ResultBean) {
                    val result = data
                    if (!result.isHot && result.id == bean.id) {
                        (commentAdapter.items[i] as CommentBean.ResultBean).userLike = "true"
                        (commentAdapter.items[i] as CommentBean.ResultBean).likeCount = bean.likeCount
                        rv.adapter!!.notifyItemChanged(i)
                        break
                    }
                }
            }
        } else {
            // Hot comments are expected at the head of the list: the scan stops at the first
            // regular ResultBean, so only the leading run of hot entries is searched.
            for (i in 0 until size) {
                val data = datas[i]
                if (data is CommentBean.ResultBean) {
                    if (!data.isHot) {
                        break
                    }
                    if (data.id == bean.id) {
                        (commentAdapter.items[i] as CommentBean.ResultBean).userLike = "true"
                        (commentAdapter.items[i] as CommentBean.ResultBean).likeCount = bean.likeCount
                        rv.adapter!!.notifyItemChanged(i)
                        break
                    }
                }
            }
        }
        // The request is made after the local update, and position is passed along to the
        // presenter.
        fragment.mPresenter?.likeContent(bean.userId, bean.id.toString(), position)
    }
}
