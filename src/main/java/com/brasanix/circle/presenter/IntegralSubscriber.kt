/*
 * Passes an integral result to PostAnnouncementManagePresenter's view, tagged with the index given
 * at construction, after base onNext handling runs. Errors run base handling, then call
 * onIntegralFailed without the index.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.IntegralBean

class IntegralSubscriber(private val owner: PostAnnouncementManagePresenter, private val index: Int) : ErrorHandlingObserver<IntegralBean>() {
    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: IntegralBean?) {
        super.onNext(t)
        owner.accessView()?.onIntegralSuccess(index, t)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        owner.accessView()?.onIntegralFailed()
    }

}
