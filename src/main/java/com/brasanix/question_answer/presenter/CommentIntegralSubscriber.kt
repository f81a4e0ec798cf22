/*
 * Delivers the points result of NoteActionPresenter.pointsTaskTypeUpdate to the view; a failure is
 * reported through onEmptyEvent after the base onError runs.
 */
package com.brasanix.question_answer.presenter

import com.brasanix.question_answer.api.ResponseCallback
import com.brasanix.question_answer.bean.IntegralBean

class CommentIntegralSubscriber(private val presenter: NoteActionPresenter) :
        ResponseCallback<IntegralBean>() {

    override fun onError(t: Throwable?) {
        super.onError(t)
        presenter.getView()?.onEmptyEvent()
    }

    override fun onComplete() {
        super.onComplete()
    }

    /**
     * Forwards the result as is, possibly null, without calling super.onNext.
     */
    override fun onNext(t: IntegralBean?) {
        presenter.getView()?.onIntegralLoaded(t)
    }
}
