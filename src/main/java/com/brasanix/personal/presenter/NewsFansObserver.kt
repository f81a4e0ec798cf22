/*
 * Reusable subscriber that passes loaded new-follower data to NewsFansPresenter's view, or passes
 * a failure's message, after the base class handling runs first.
 */
package com.brasanix.personal.presenter

import com.miteria.common.rx.BaseSubscriber
import com.brasanix.personal.entry.NewsFansData

class NewsFansObserver (private val presenter: NewsFansPresenter):BaseSubscriber<NewsFansData> (){
    override fun onNext(t: NewsFansData?) {
        super.onNext(t)
        presenter.mView?.showFansData(t!!)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        presenter.mView?.onError(t?.message!!)
    }
}
