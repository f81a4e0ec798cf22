package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.IntegralBean

/**
 * Like-result observer for PostMyCollectPresenter. The position identifies the liked row, and the error
 * callback receives neither the throwable nor the position.
 */
class IntegralTopicObserver(
        private val owner: PostMyCollectPresenter,
        private val position: Int
) : ErrorHandlingObserver<IntegralBean>() {
    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        owner.mView?.onIntegralFailed()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: IntegralBean) {
        super.onNext(t)
        owner.mView?.onIntegralSuccess(position, t)
    }
}
