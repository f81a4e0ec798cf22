/*
 * Forwards the result field of a read count to NewsRadioPresenter's showReadCount; a null response
 * is dropped, and errors stop at the base handler.
 */
package com.brasanix.personal.presenter

import com.miteria.common.rx.BaseSubscriber
import com.brasanix.personal.entry.ReadCountData

class NewsRadioReadCountObserver(private val outer: NewsRadioPresenter) : BaseSubscriber<ReadCountData>(){
    override fun onError(t: Throwable?) {
        super.onError(t)
    }

    override fun onNext(t: ReadCountData?) {
        t?.let { outer.mView?.showReadCount(it.result) }
    }
}
