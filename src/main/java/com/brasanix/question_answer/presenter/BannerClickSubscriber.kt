/*
 * Passes the banner data fetched by HomePresenter.loadBanner to its HealthEncyclopediaView, and
 * forwards failures to onError8.
 */
package com.brasanix.question_answer.presenter

import com.fensato.www.bean.BannerClickBean
import com.brasanix.question_answer.api.ResponseCallback

class BannerClickSubscriber(val presenter: HomePresenter) : ResponseCallback<BannerClickBean>() {
    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(results: BannerClickBean) {
        presenter.viewOf()?.onBannerLoaded(results)
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        // The base handler runs first, then the view is told.
        presenter.viewOf()?.onError8(e)
    }
}
