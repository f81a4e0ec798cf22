/*
 * Handles the response to JoinGroupPresenter.applyJoin by passing the IntegralBean to
 * showIntegral, where a null value throws at the !! assertion. An error hides the join loading
 * indicator.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.IntegralBean

class JoinApplyObserver(private val owner : JoinGroupPresenter) : ErrorHandlingObserver<IntegralBean>() {

    override fun onError(t: Throwable?) {
        super.onError(t)
        owner.mView?.hideJoinLoading()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: IntegralBean?) {
        owner.mView?.showIntegral(t!!)
    }

}
