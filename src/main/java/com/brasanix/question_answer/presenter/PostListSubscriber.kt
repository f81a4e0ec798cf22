/*
 * Delivers the page of posts requested by PostPresenter.loadPostList to onListLoaded, or the
 * Throwable to onRequestFailed. The view is fetched from the presenter on every callback.
 */
package com.brasanix.question_answer.presenter

import com.brasanix.question_answer.api.ResponseCallback
import com.brasanix.question_answer.bean.ListItemUnifiedBeans
import com.brasanix.question_answer.mvp.view.AskAnswerView

/**
 * 发布列表订阅
 */
class PostListSubscriber internal constructor(private val presenter: PostPresenter) : ResponseCallback<ListItemUnifiedBeans>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        view?.onRequestFailed(t)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: ListItemUnifiedBeans?) {
        view?.onListLoaded(t)
    }

    private val view: AskAnswerView?
        get() = PostPresenter.getmView(presenter)
}
