package com.brasanix.circle.presenter

import com.fensato.www.bean.BannerClickBean
import com.brasanix.circle.api.ErrorHandlingObserver

class BannerObserver(private val owner: BannerPresenter2): ErrorHandlingObserver<BannerClickBean>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        // The throwable is passed on after base handling; a null view means only base handling
        // happens.
        BannerPresenter2.viewOf(owner)?.onLoadError(t!!)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: BannerClickBean?) {
        BannerPresenter2.viewOf(owner)?.onBannerLoaded(t)
    }
}
