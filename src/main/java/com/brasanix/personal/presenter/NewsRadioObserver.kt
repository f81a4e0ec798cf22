/*
 * Shows a NewsRadioData page on NewsRadioPresenter's view; errors reach the view through onError
 * only when they carry a message, after the base handler runs.
 */
package com.brasanix.personal.presenter

import com.miteria.common.rx.BaseSubscriber
import com.brasanix.personal.entry.NewsRadioData

class NewsRadioObserver(private val outer: NewsRadioPresenter) : BaseSubscriber<NewsRadioData>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        t?.message?.let { outer.mView?.onError(it) }
    }

    override fun onNext(t: NewsRadioData?) {
        super.onNext(t)
        outer.mView?.showNewsRadio(t!!)
    }
}
