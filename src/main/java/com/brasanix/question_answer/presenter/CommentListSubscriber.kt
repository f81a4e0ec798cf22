/*
 * Receives the comment-answer list loaded by CommentPresenter.loadComments and hands it to the
 * NoticeView; a failure goes to onCommentListError with the throwable.
 */
package com.brasanix.question_answer.presenter

import com.brasanix.question_answer.api.ResponseCallback
import com.brasanix.question_answer.bean.CommentanswerListBean

class CommentListSubscriber(val presenter: CommentPresenter) :
    ResponseCallback<CommentanswerListBean>() {
    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(results: CommentanswerListBean) {
        // Dropped when the view is detached.
        presenter.viewOf()?.onCommentListResult(results)
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        presenter.viewOf()?.onCommentListError(e)
    }
}
