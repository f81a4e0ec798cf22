/*
 * Receives the result of an add-article request for ArticlePresenter's view. A success goes to
 * onAddSuccess, and an error goes to onSensitiveResult after its message is read as a
 * SensitiveBean.
 */
package com.brasanix.question_answer.presenter

import com.alibaba.fastjson.JSON
import com.brasanix.question_answer.api.ResponseCallback
import com.brasanix.question_answer.bean.QuestionAddBean
import com.brasanix.question_answer.bean.SensitiveBean
import com.brasanix.question_answer.mvp.view.ArticleView

/**
 * 文章发表结果回调
 */
class AddArticleSubscriber internal constructor(private val presenter: ArticlePresenter) : ResponseCallback<QuestionAddBean>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        try {
            val error = JSON.parseObject(t?.message, SensitiveBean::class.java)
            view?.onSensitiveResult(error)
        } catch (e: Throwable) {
            view?.onSensitiveResult(null)
        }
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: QuestionAddBean?) {
        view?.onAddSuccess(t)
    }

    /**
     * The view is looked up on each access, so once the presenter's view is null every callback
     * does nothing.
     */
    private val view: ArticleView?
        get() = ArticlePresenter.getmView(presenter)
}
