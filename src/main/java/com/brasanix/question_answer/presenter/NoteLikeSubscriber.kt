/*
 * Handles the reply to likeNote: after super.onNext, the points bean and the stored list position
 * go to the view's onIntegralUpdated, and on error the view's onCleared is called.
 */
package com.brasanix.question_answer.presenter

import com.brasanix.question_answer.api.ResponseCallback
import com.brasanix.question_answer.bean.IntegralBean

class NoteLikeSubscriber(private val presenter: NoteDetailPresenter,
                         private val position: Int)
    : ResponseCallback<IntegralBean>() {

    override fun onError(t: Throwable?) {
        super.onError(t)
        presenter.getView()?.onCleared()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: IntegralBean?) {
        super.onNext(t)
        presenter.getView()?.onIntegralUpdated(position, t)
    }
}
