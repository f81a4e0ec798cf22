/*
 * Takes a BannerClickBean from an observable and passes it to the RecommendedTopicPresenter's view
 * as a banner. Failures go to that view's home-error display.
 */
package com.brasanix.circle.presenter

import com.fensato.www.bean.BannerClickBean
import com.brasanix.circle.api.ErrorHandlingObserver

class BannerClickSubscriber  (private val presenter: RecommendedTopicPresenter) :
    ErrorHandlingObserver<BannerClickBean>() {

    override fun onNext(item: BannerClickBean?) {
        // Nothing is shown while mView is null. The item must be non-null here, because !! throws
        // otherwise.
        presenter.mView?.showBanner(item!!)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        presenter.mView?.showHomeError(t)
    }

    override fun onComplete() {
        super.onComplete()
    }

}
