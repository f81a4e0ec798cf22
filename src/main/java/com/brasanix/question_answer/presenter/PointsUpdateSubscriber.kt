/*
 * Receives the points-task update sent by PostPresenter.pointsTaskTypeUpdate and passes the
 * IntegralBean to onIntegralLoaded. On error it calls the view's notImplemented method after the
 * base onError.
 */
package com.brasanix.question_answer.presenter

import com.brasanix.question_answer.api.ResponseCallback
import com.brasanix.question_answer.bean.IntegralBean
import com.brasanix.question_answer.mvp.view.AskAnswerView

class PointsUpdateSubscriber internal constructor(internal val presenter: PostPresenter) : ResponseCallback<IntegralBean>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        view?.notImplemented()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: IntegralBean?) {
        view?.onIntegralLoaded(t)
    }

    private val view: AskAnswerView?
        get() = PostPresenter.getmView(presenter)
}
