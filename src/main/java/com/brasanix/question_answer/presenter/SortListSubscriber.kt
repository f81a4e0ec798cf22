/*
 * Delivers the category list requested by ArticlePresenter.loadSortList to onSortLoaded. On error
 * only the base onError runs, and the view is not told.
 */
package com.brasanix.question_answer.presenter

import com.fensato.www.bean.SortBean
import com.brasanix.question_answer.api.ResponseCallback
import com.brasanix.question_answer.mvp.view.ArticleView

/**
 * 问题分类列表加载结果回调
 */
class SortListSubscriber internal constructor(private val presenter: ArticlePresenter) : ResponseCallback<SortBean>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: SortBean?) {
        view?.onSortLoaded(t)
    }

    private val view: ArticleView?
        get() = ArticlePresenter.getmView(presenter)
}
