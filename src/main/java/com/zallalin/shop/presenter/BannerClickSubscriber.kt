/*
 * Hands the response of BannerPresenter.recordBannerClick to the view's showBanners, and on
 * failure forwards the error's string form to onError.
 */
package com.zallalin.shop.presenter

import com.fensato.www.bean.BannerClickBean
import com.miteria.common.rx.BaseSubscriber

class BannerClickSubscriber(private val presenter: BannerPresenter) : BaseSubscriber<BannerClickBean>() {
    override fun onNext(t: BannerClickBean?) {
        presenter.attachedView?.showBanners(t)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        presenter.attachedView?.onError(t.toString())
    }
}
