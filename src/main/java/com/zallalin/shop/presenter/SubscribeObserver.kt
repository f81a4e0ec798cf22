/*
 * Reports the seckill subscribe result to SeckillGoodsPresenter's view. On error, it passes the
 * throwable's string together with the shared companion status.
 */
package com.zallalin.shop.presenter

import com.miteria.common.rx.BaseSubscriber
import com.zallalin.shop.bean.OperateSubscribeBean

class SubscribeObserver(private val outer: SeckillGoodsPresenter) : BaseSubscriber<OperateSubscribeBean>() {
    override fun onNext(t: OperateSubscribeBean?) {
        super.onNext(t)
        outer.view()?.onSubscribeResult(t)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        outer.view()?.onRequestError(t.toString(), SeckillGoodsPresenter.status)
    }
}
