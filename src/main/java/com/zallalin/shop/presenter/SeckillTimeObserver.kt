/*
 * Feeds the seckill time list to SeckillTimePresenter's view and signals completion. Errors show a
 * fixed message, and an errored stream ends without onComplete.
 */
package com.zallalin.shop.presenter

import com.miteria.common.rx.BaseSubscriber
import com.zallalin.shop.bean.SecondsKillTimeListBean

class SeckillTimeObserver(private val outer: SeckillTimePresenter) : BaseSubscriber<SecondsKillTimeListBean>() {
    override fun onNext(t: SecondsKillTimeListBean?) {
        super.onNext(t)
        outer.view()?.showTimeList(t)
    }

    override fun onComplete() {
        super.onComplete()
        outer.view()?.onComplete()
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        outer.view()?.onError("数据异常")
    }
}
