/*
 * Forwards a RecommendedBean for SearchGoodsReviewPresenter to showRecommendedDetail once the base
 * onNext has run. Errors go to showRecommendedError after the base onError handles them.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.RecommendedBean

class RecommendedDetailObserver(val presenter: SearchGoodsReviewPresenter): ErrorHandlingObserver<RecommendedBean>(){
    override fun onError(t: Throwable) {
        super.onError(t)
        presenter.mView?.showRecommendedError(t)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: RecommendedBean) {
        super.onNext(t)
        presenter.mView?.showRecommendedDetail(t)
    }
}
