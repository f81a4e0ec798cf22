/*
 * Hands the banner result of a CaseSharePresenter request to that presenter's view, reached
 * through viewOf; a detached view drops the data.
 */
package com.brasanix.circle.presenter

import com.fensato.www.bean.BannerClickBean
import com.brasanix.circle.api.ErrorHandlingObserver

class BannerObserver(private val owner: CaseSharePresenter): ErrorHandlingObserver<BannerClickBean>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        // Base error handling runs first, then the view hears of the failure.
        CaseSharePresenter.viewOf(owner)?.onLoadError(t!!)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: BannerClickBean?) {
        CaseSharePresenter.viewOf(owner)?.onBannerLoaded(t)
    }
}
