/*
 * Sends the recommended list, or the error, from a CommunityActionPresenter request to its view
 * through onRecommended or onError; a null view skips both.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.RecommendedBean

class RecommendedSubscriber2(private val outer: CommunityActionPresenter):ErrorHandlingObserver<RecommendedBean>(){
    override fun onError(t: Throwable?) {
        super.onError(t)
        outer.mView?.onError(t)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: RecommendedBean?) {
        outer.mView?.onRecommended(t)
    }
}
