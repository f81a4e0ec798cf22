/*
 * Shows a page of notices on NewsPresenter's view, or the error message when the throwable has
 * one.
 */
package com.brasanix.personal.presenter

import com.miteria.common.rx.BaseSubscriber
import com.brasanix.personal.entry.NewsNoticeData

class NewsNoticeObserver(private val presenter: NewsPresenter) : BaseSubscriber<NewsNoticeData>() {

    override fun onNext(t: NewsNoticeData?) {
        super.onNext(t)
        // The !! requires a non-null result.
        presenter.mView?.showNotices(t!!)
    }

    override fun onError(throwable: Throwable?) {
        super.onError(throwable)
        throwable?.message?.let { presenter.mView?.onError(it) }
    }

}
