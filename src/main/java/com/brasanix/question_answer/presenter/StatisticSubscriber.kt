/*
 * Passes statistics from a QuestionPresenter request to the QuestionView's showStatistics, or the
 * error to showError. The view is read through presenter.getView() on each callback, so a null
 * view skips the call.
 */
package com.brasanix.question_answer.presenter

import com.brasanix.question_answer.api.ResponseCallback
import com.brasanix.question_answer.bean.StatisticInfoBean
import com.brasanix.question_answer.mvp.view.QuestionView

class StatisticSubscriber internal constructor(private val presenter: QuestionPresenter) : ResponseCallback<StatisticInfoBean>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        view?.showError(t)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: StatisticInfoBean?) {
        view?.showStatistics(t)
    }

    private val view: QuestionView?
        get() = presenter.getView()
}
