/*
 * Passes only the result field of a read-count reply to MessagePresenter's view.
 */
package com.brasanix.personal.presenter

import com.miteria.common.rx.BaseSubscriber
import com.brasanix.personal.entry.ReadCountData

class ReadCountSubscriber(private val presenter: MessagePresenter) : BaseSubscriber<ReadCountData>() {

    override fun onNext(t: ReadCountData?) {
        // A null reply is dropped silently, and errors are not forwarded either.
        t?.apply {
            presenter.mView?.onReadCountLoaded(result)
        }
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
    }
}
