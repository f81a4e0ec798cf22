/*
 * Handles the IntegralBean reply of MyAskAnswerPresenter.pointsTaskTypeUpdate; loadAnswerDetail
 * uses DefaultSubscriber instead.
 */
package com.brasanix.question_answer.presenter

import com.brasanix.question_answer.api.ResponseCallback
import com.brasanix.question_answer.bean.IntegralBean

class AnswerDetailSubscriber(val presenter: MyAskAnswerPresenter) : ResponseCallback<IntegralBean>() {
    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(results: IntegralBean) {
        presenter.viewOf()?.onUpdateTotalLoaded(results)
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        // A failure is reported as a cancelled request, and the throwable is not passed on.
        presenter.viewOf()?.onRequestCancel()
    }
}
