/*
 * Passes a loaded SortBean to the QuestionPresenter's view through showChannels. Errors only go to
 * the base onError, so the view hears nothing on failure.
 */
package com.brasanix.question_answer.presenter

import com.fensato.www.bean.SortBean
import com.brasanix.question_answer.api.ResponseCallback

/**
 * 问题分类列表加载结果回调
 */
class QuestionSortSubscriber internal constructor(private val presenter: QuestionPresenter) : ResponseCallback<SortBean>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: SortBean?) {
        presenter.getView()?.showChannels(t)
    }
}
