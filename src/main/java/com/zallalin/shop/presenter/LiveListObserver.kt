/*
 * Delivers the live list from LivePresenter.loadLiveList to the view. Like AuthorityObserver, it
 * forwards an error only when the error has a message.
 */
package com.zallalin.shop.presenter

import com.miteria.common.rx.BaseSubscriber
import com.zallalin.shop.bean.LiveListData

class LiveListObserver(private val outer: LivePresenter) : BaseSubscriber<LiveListData>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        t?.message?.let {
            outer.view()?.onError(it)
        }
    }

    override fun onNext(result: LiveListData?) {
        outer.view()?.onLiveListLoaded(result!!)
    }
}
