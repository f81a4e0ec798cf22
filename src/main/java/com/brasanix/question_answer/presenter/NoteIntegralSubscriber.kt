/*
 * Passes the points result of NoteDetailPresenter.pointsTaskTypeUpdate to the view's
 * onIntegralLoaded; on failure, after the base onError, it calls the view's onUnsupported instead.
 */
package com.brasanix.question_answer.presenter

import com.brasanix.question_answer.api.ResponseCallback
import com.brasanix.question_answer.bean.IntegralBean

class NoteIntegralSubscriber(private val presenter: NoteDetailPresenter) : ResponseCallback<IntegralBean>() {

    override fun onError(t: Throwable?) {
        super.onError(t)
        presenter.getView()?.onUnsupported()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: IntegralBean?) {
        presenter.getView()?.onIntegralLoaded(t)
    }
}
