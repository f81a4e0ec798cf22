/*
 * Handles a like request from PostPresenter. The returned IntegralBean goes to onShareIntegral
 * with the row position fixed at construction, and an error calls onEmpty.
 */
package com.brasanix.question_answer.presenter

import com.brasanix.question_answer.api.ResponseCallback
import com.brasanix.question_answer.bean.IntegralBean
import com.brasanix.question_answer.mvp.view.AskAnswerView

class LikeNoteSubscriber internal constructor(private val presenter: PostPresenter, private val position: Int) : ResponseCallback<IntegralBean>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        view?.onEmpty()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: IntegralBean?) {
        // The base onNext runs before the view is told.
        super.onNext(t)
        view?.onShareIntegral(position, t)
    }

    private val view: AskAnswerView?
        get() = PostPresenter.getmView(presenter)
}
