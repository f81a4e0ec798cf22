/*
 * Routes the PointsRankData it receives to the view's monthly ranking display, and failures that
 * carry a message to onError, after the base handler in both cases.
 */
package com.brasanix.personal.presenter

import com.miteria.common.rx.BaseSubscriber
import com.brasanix.personal.entry.PointsRankData

class PointsRankItemsObserver(private val outer: PointsRankPresenter) : BaseSubscriber<PointsRankData>() {
    override fun onNext(t: PointsRankData?) {
        super.onNext(t)
        outer.mView?.showMonthRanking(t!!)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        t?.message?.let { outer.mView?.onError(it) }
    }
}
