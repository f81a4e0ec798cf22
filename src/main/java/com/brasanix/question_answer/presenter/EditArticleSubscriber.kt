/*
 * Reports an article edit to ArticlePresenter's view, sending the String result to onEditSuccess.
 */
package com.brasanix.question_answer.presenter

import com.brasanix.question_answer.api.ResponseCallback
import com.brasanix.question_answer.mvp.view.ArticleView

/**
 * 文章编辑提交结果回调
 */
class EditArticleSubscriber internal constructor(private val presenter: ArticlePresenter) : ResponseCallback<String>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
    // The Throwable is passed on as it is, with no attempt to read it as a SensitiveBean.
    view?.onError9(t)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: String?) {
        view?.onEditSuccess(t)
    }

    private val view: ArticleView?
        get() = ArticlePresenter.getmView(presenter)
}
