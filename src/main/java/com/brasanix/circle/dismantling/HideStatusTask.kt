/*
 * Runnable that hides an ArticleHeadView's status layout and then asks the comments activity to
 * scroll; it is posted 500 ms after the article page finishes.
 */
package com.brasanix.circle.dismantling

import android.view.View
import com.brasanix.circle.activity.CommentsListActivity

 internal class HideStatusTask(private val articleHeadView: ArticleHeadView, private val commentsListActivity: CommentsListActivity) : Runnable{

    override fun run() {
        if (null != articleHeadView.otherStatusLayout) {
            articleHeadView.otherStatusLayout!!.visibility = View.GONE
        }
        commentsListActivity.scrollToCommentsIfRequested()
    }
}
