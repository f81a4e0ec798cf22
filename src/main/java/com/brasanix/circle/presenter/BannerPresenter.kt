/*
 * Requests the banner list for position "102" and the given version, then hands the result or the
 * error to ReviewView.
 */
package com.brasanix.circle.presenter

import com.fensato.www.bean.BannerClickBean
import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.model.BannerClickRepository
import com.brasanix.circle.view.ReviewView
import com.brasanix.tools.params.MapBuilder

/**
 * description: 获取banner广告图集合
 */
class BannerPresenter : BasePresenter<BannerClickRepository, ReviewView>() {

    /**
     * 获取banner广告图集合
     */
    fun loadBanners(version: String) {
        // The position code is fixed, so every call asks for the same banner slot; only the
        // version changes between calls.
        val param = MapBuilder.buildMap("bannerPosition", "102", "version", version)
        toSubscribe(mModel?.fetchBannerClick(param), object : ErrorHandlingObserver<BannerClickBean>() {
            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                // When mView is null at delivery time, the error is dropped here after the base
                // observer has handled it.
                mView?.onLoadError(throwable)
            }

            override fun onComplete() {
                super.onComplete()

            }

            override fun onNext(t: BannerClickBean) {
                mView?.onBannerLoaded(t)
            }
        })

    }


}
