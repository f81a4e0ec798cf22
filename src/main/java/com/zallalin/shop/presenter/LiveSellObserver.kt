/*
 * Returns sold goods to LivePresenter's view together with the live item and the recording flag
 * captured at request time. Any error is shown as a fixed message, not the throwable's text.
 */
package com.zallalin.shop.presenter

import com.miteria.common.rx.BaseSubscriber
import com.zallalin.shop.bean.LiveListData
import com.brasanix.shop.bean.LiveSellData

class LiveSellObserver(private val outer: LivePresenter,
                       val item: LiveListData.ResultBean,
                       private val recording: Boolean) : BaseSubscriber<LiveSellData>() {
    override fun onNext(t: LiveSellData?) {
        super.onNext(t)
        outer.view()?.onLiveSellLoaded(t!!, item, recording)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        outer.view()?.onError("数据异常")
    }
}
