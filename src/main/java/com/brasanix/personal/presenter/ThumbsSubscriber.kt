/*
 * Delivers a loaded thumbs page from MessagePresenter to the view and forwards error messages.
 */
package com.brasanix.personal.presenter

import com.miteria.common.rx.BaseSubscriber
import com.brasanix.personal.entry.ThumbsData

class ThumbsSubscriber(private val presenter: MessagePresenter): BaseSubscriber<ThumbsData>() {
    override fun onNext(t: ThumbsData?) {
        super.onNext(t)
        presenter.mView?.onThumbsLoaded(t!!)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        // An error with no message leaves the view untouched.
        t?.message?.let {
            presenter.mView?.onError(it)
        }
    }
}
