/*
 * Shows recommended topics on RecommendedTopicPresenter's home view when a RecommendedTopicBean
 * arrives. On error it only hides the home loading indicator after base handling and passes no
 * error details to the view.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.RecommendedTopicBean

class RecommendedTopicObserver(val presenter: RecommendedTopicPresenter) : ErrorHandlingObserver<RecommendedTopicBean>() {

    override fun onError(t: Throwable?) {
        super.onError(t)
        presenter?.mView?.hideHomeLoading()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: RecommendedTopicBean?) {
        presenter?.mView?.showRecommendedTopic(t!!)
    }
}
