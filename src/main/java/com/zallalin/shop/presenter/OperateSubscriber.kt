/*
 * Hands the response of BannerPresenter.subscribeSeckill to the view's showOperateSubscribe, and
 * forwards the error's string form on failure.
 */
package com.zallalin.shop.presenter

import com.miteria.common.rx.BaseSubscriber
import com.zallalin.shop.bean.OperateSubscribeBean

class OperateSubscriber(private val presenter: BannerPresenter) : BaseSubscriber<OperateSubscribeBean>() {
    override fun onNext(t: OperateSubscribeBean?) {
        presenter.attachedView?.showOperateSubscribe(t)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        presenter.attachedView?.onError(t.toString())
    }
}
