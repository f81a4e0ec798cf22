/*
 * Shows the result field of a read-count response on NewsPresenter's view. Null results are
 * skipped, and errors never reach the view.
 */
package com.brasanix.personal.presenter

import com.miteria.common.rx.BaseSubscriber
import com.brasanix.personal.entry.ReadCountData

class NoticeReadCountObserver(private val presenter: NewsPresenter) : BaseSubscriber<ReadCountData>() {
    override fun onNext(t: ReadCountData?) {
        t?.run {
            presenter.mView?.showReadCount(result)
        }
    }

    override fun onError(throwable: Throwable?) {
        super.onError(throwable)
    }
}
