/*
 * Handles the IntegralBean returned by MyAskAnswerPresenter.likeAnswer and reports it to the view
 * together with the list position that was liked.
 */
package com.brasanix.question_answer.presenter

import com.brasanix.question_answer.api.ResponseCallback
import com.brasanix.question_answer.bean.IntegralBean

class IntegralSubscriber(val presenter: MyAskAnswerPresenter, val position: Int) : ResponseCallback<IntegralBean>() {
    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(results: IntegralBean) {
        super.onNext(results)
        presenter.viewOf()?.onIntegralShared(position, results)
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        // On failure the view only gets onRequestComplete, with no error detail.
        presenter.viewOf()?.onRequestComplete()
    }
}
