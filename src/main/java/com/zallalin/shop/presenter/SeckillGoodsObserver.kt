/*
 * Passes seckill goods from SeckillGoodsPresenter.loadSeckillGoods to the view, possibly null, and
 * reports errors as the throwable's string.
 */
package com.zallalin.shop.presenter

import com.miteria.common.rx.BaseSubscriber
import com.zallalin.shop.bean.SecoundsGoodsBean

class SeckillGoodsObserver(private val outer: SeckillGoodsPresenter) : BaseSubscriber<SecoundsGoodsBean>() {
    override fun onNext(t: SecoundsGoodsBean?) {
        super.onNext(t)
        outer.view()?.onGoodsLoaded(t)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        outer.view()?.onError(t.toString())
    }
}
