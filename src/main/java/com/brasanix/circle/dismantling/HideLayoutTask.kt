/*
 * Runnable that hides the head view's other-status layout, then lets the activity scroll to
 * comments if requested.
 */
package com.brasanix.circle.dismantling

import android.view.View
import com.brasanix.circle.activity.CommentsListActivity

class HideLayoutTask(val headView: QuestionAnswerHeadView,val activity: CommentsListActivity) :Runnable{

    override fun run() {
        headView.otherStatusLayout?.visibility = View.GONE
        activity.scrollToCommentsIfRequested()
    }
}
