/*
 * Sets the unread count on NewsFansPresenter's view from the result field. A null result is
 * skipped, and errors stay out of the view.
 */
package com.brasanix.personal.presenter

import com.miteria.common.rx.BaseSubscriber
import com.brasanix.personal.entry.ReadCountData

class MessageReadCountObserver(private val presenter: NewsFansPresenter) : BaseSubscriber<ReadCountData>() {
    override fun onNext(t: ReadCountData?) {
        t?.run {
            presenter.mView?.setUnreadCount(result)
        }
    }

    override fun onError(throwable: Throwable?) {
        super.onError(throwable)
    }
}
