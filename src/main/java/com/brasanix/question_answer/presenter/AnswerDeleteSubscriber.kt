/*
 * Routes the reply of MyAskAnswerPresenter.deleteAnswer to its view, together with the row
 * position captured at construction.
 */
package com.brasanix.question_answer.presenter

import com.brasanix.question_answer.api.ResponseCallback

class AnswerDeleteSubscriber(val presenter: MyAskAnswerPresenter, val position: Int) :
    ResponseCallback<String>() {
    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(results: String) {
        // Skipped silently when no view is attached.
        presenter.viewOf()?.onDeleteSuccess(results, position)
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        presenter.viewOf()?.onDeleteError(e)
    }
}
