/*
 * Reports an answer edit to AnswerQuestionsPresenter's view. The String result goes to
 * onEditSuccess, and an error message is parsed as a SensitiveBean for onSensitiveWordsFound.
 */
package com.brasanix.question_answer.presenter

import com.alibaba.fastjson.JSON
import com.brasanix.question_answer.api.ResponseCallback
import com.brasanix.question_answer.bean.SensitiveBean
import com.brasanix.question_answer.mvp.view.AnswerView

/**
 * 回答编辑提交结果回调
 */
class EditAnswerSubscriber internal constructor(private val presenter: AnswerQuestionsPresenter) : ResponseCallback<String>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        try {
            // Any failure to parse, such as a message that is not JSON, sends null to the view.
            val error = JSON.parseObject(t?.message, SensitiveBean::class.java)
            view?.onSensitiveWordsFound(error)
        } catch (e: Throwable) {
            view?.onSensitiveWordsFound(null)
        }
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: String?) {
        view?.onEditSuccess(t)
    }

    private val view: AnswerView?
        get() = AnswerQuestionsPresenter.getmView(presenter)
}
