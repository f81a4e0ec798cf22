/*
 * Passes banner data from GoodsPresenter.loadBanners to that presenter's view, and hands errors
 * over unchanged, including a null throwable.
 */
package com.zallalin.shop.presenter

import com.fensato.www.bean.BannerClickBean
import com.miteria.common.rx.BaseSubscriber

class BannerClickObserver(val outer: GoodsPresenter) : BaseSubscriber<BannerClickBean>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        outer.view()?.onError(t)
    }

    /**
     * Adds nothing beyond the base completion handling.
     */
    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: BannerClickBean?) {
        outer.view()?.showBanners(t)
    }
}
