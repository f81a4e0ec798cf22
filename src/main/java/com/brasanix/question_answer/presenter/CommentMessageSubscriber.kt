/*
 * Forwards the QUESTION_ANSWER message text from CommentPresenter.loadQuestionMessages to the
 * NoticeView, and any request error to onMessageError.
 */
package com.brasanix.question_answer.presenter

import com.brasanix.question_answer.api.ResponseCallback

class CommentMessageSubscriber(val presenter: CommentPresenter) : ResponseCallback<String>() {
    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(results: String) {
        presenter.viewOf()?.onMessageResult(results)
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        presenter.viewOf()?.onMessageError(e)
    }
}
