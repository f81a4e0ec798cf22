/*
 * Turns a BannerClickBean into its banner image URLs for the view and forwards error messages.
 */
package com.brasanix.personal.presenter

import com.fensato.www.bean.BannerClickBean
import com.miteria.common.rx.BaseSubscriber

class BannerSubscriber(private val presenter: BannerPresenter) : BaseSubscriber<BannerClickBean>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        // Errors with no message are not shown.
        t?.message?.apply {
            presenter.mView?.onError(this)
        }
    }

    override fun onNext(result: BannerClickBean?) {
        // A null result still reaches the view, as an empty list. A result with two items gives
        // two URLs in the same order.
        val imgs = ArrayList<String>()
        if (result != null) {
            for (item in result.result) {
                imgs.add(item.bannerImageUrl)
            }
        }
        presenter.mView?.showPosters(imgs)
    }

}
