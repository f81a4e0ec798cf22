/*
 * Hands recommended content to CommunityActionPresenter's view as onTopicLoaded. On error, base
 * handling runs first and the throwable itself is then passed to onFailure.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.RecommendedBean

class RecommendedListSubscriber(private val owner: CommunityActionPresenter) : ErrorHandlingObserver<RecommendedBean>() {
    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: RecommendedBean?) {
        owner.mView?.onTopicLoaded(t)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        owner.mView?.onFailure(t)
    }

}
