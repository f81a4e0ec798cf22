/*
 * Passes loaded MyPointsData to MyPointsPresenter's view through showMyPoints, and failures
 * through onError with the throwable's message, after the base handler in each case.
 */
package com.brasanix.personal.presenter

import com.miteria.common.rx.BaseSubscriber
import com.brasanix.personal.entry.MyPointsData

class MyPointsObserver(private val outer: MyPointsPresenter) : BaseSubscriber<MyPointsData>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        outer.mView?.onError(t?.message!!)
    }

    override fun onNext(t: MyPointsData?) {
        super.onNext(t)
        outer.mView?.showMyPoints(t!!)
    }
}
