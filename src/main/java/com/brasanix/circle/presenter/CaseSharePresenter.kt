/*
 * Requests banners for banner position 101 and a caller-given version, and passes the stream to a
 * BannerObserver that reports to this presenter's view.
 */
package com.brasanix.circle.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.model.BannerRepository
import com.brasanix.circle.view.CaseShareView
import com.brasanix.tools.params.MapBuilder

class CaseSharePresenter: BasePresenter<BannerRepository, CaseShareView>() {
    companion object {
        /**
         * Gives observers in this package a way to reach the attached view.
         */
        fun viewOf(presenter: CaseSharePresenter) = presenter.mView
    }
    fun loadBanners(version: String) {
        val params = MapBuilder.buildMap("bannerPosition", "101", "version", version)
        toSubscribe(mModel?.getBannerClick(params), BannerObserver(this))
    }
}
