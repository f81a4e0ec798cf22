/*
 * Shows seckill entry data on BannerPresenter's attached view, passing null data through, and
 * reports errors as the throwable's string.
 */
package com.zallalin.shop.presenter

import com.miteria.common.rx.BaseSubscriber
import com.zallalin.shop.bean.SeckillInBean

class SeckillInObserver(private val outer: BannerPresenter) : BaseSubscriber<SeckillInBean>() {

    override fun onError(t: Throwable?) {
        super.onError(t)
        outer.attachedView?.onError(t.toString())
    }
    override fun onNext(t: SeckillInBean?) {
        outer.attachedView?.showSeckill(t)
    }
}
