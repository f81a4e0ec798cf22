/*
 * Takes a RechargeData response for MemberPresenter and asks the view to start payment with it;
 * failures that carry a message go to the view's onError.
 */
package com.brasanix.personal.presenter

import com.miteria.common.rx.BaseSubscriber
import com.brasanix.personal.entry.RechargeData

class RechargeObserver(private val outer: MemberPresenter) : BaseSubscriber<RechargeData>() {
    override fun onNext(t: RechargeData?) {
        super.onNext(t)
        outer.mView?.startPayment(t!!)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        t?.message?.let { outer.mView?.onError(it) }
    }
}
