/*
 * Reports an IntegralBean result for GroupPresenter to onIntegralResult. An error, after base
 * handling, triggers showIntegralError without passing the throwable along.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.IntegralBean

class IntegralObserver(val presenter:GroupPresenter):ErrorHandlingObserver<IntegralBean>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        presenter?.mView?.showIntegralError()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: IntegralBean?) {
        presenter?.mView?.onIntegralResult(t)
    }
}
