/*
 * Receives the result of an add-answer request and passes it to the presenter's view. A success
 * goes to onAnswerAdded, and an error message is read as JSON into a SensitiveBean for
 * onSensitiveWordsDetected.
 */
package com.brasanix.question_answer.presenter

import com.alibaba.fastjson.JSON
import com.brasanix.question_answer.api.ResponseCallback
import com.brasanix.question_answer.bean.AnswerAddBean
import com.brasanix.question_answer.bean.SensitiveBean
import com.brasanix.question_answer.mvp.view.AnswerView

/**
 * 回答添加结果回调
 */
class AddAnswerSubscriber internal constructor(private val presenter: AnswerQuestionsPresenter) : ResponseCallback<AnswerAddBean>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        try {
            // A message that fails to parse lands in the catch below, so the view is given null
            // instead.
            val error = JSON.parseObject(t?.message, SensitiveBean::class.java)
            view?.onSensitiveWordsDetected(error)
        } catch (e: Throwable) {
            view?.onSensitiveWordsDetected(null)
        }
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: AnswerAddBean?) {
        view?.onAnswerAdded(t)
    }

    private val view: AnswerView?
        get() = AnswerQuestionsPresenter.getmView(presenter)
}
