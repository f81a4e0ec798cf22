/*
 * Forwards the IntegralBean from a like request, tagged with the list position it concerns, to
 * CommunityActionPresenter's view, or calls showIntegralError on failure.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.IntegralBean

class CommunityActionLikeSubscriber(private val outer: CommunityActionPresenter,private val position:Int):ErrorHandlingObserver<IntegralBean>(){
    override fun onError(t: Throwable?) {
        super.onError(t)
        outer.mView?.showIntegralError()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: IntegralBean?) {
        // The base observer sees the value before the view does.
        super.onNext(t)
        outer.mView?.onIntegralLoaded(position,t)
    }
}
