/*
 * Loads comment data for a NoticeView through the CommentRequest model. Each method builds a
 * parameter map, asks the model for the call and hands it to toSubscribe with a new subscriber,
 * which later reaches the view through viewOf.
 */
package com.brasanix.question_answer.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.question_answer.mvp.view.NoticeView
import com.brasanix.question_answer.model.CommentRequest
import com.brasanix.tools.params.MapBuilder

class CommentPresenter : BasePresenter<CommentRequest, NoticeView>() {

    // Gives the subscriber classes access to the attached view.
    fun viewOf(): NoticeView? = mView

    fun loadComments(page: Int = 1, limit: Int = 10) {
        // Called with no arguments, this sends page=1 and limit=10; loadComments(3) sends page=3,
        // limit=10.
        val params = MapBuilder.buildMap("page", page, "limit", limit)
        toSubscribe(mModel?.getCommentList(params), CommentListSubscriber(this))
    }

    fun loadQuestionMessages() {
        val params = MapBuilder.buildMap("msgType", "QUESTION_ANSWER") as HashMap<String, Any>
        toSubscribe(mModel?.getCommentText(params), CommentMessageSubscriber(this))
    }
}
