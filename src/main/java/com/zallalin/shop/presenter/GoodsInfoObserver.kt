/*
 * Delivers a return-info response to the presenter's view, paired with the goods text the request
 * started with, and reports failures as view errors.
 */
package com.zallalin.shop.presenter

import com.miteria.common.rx.BaseSubscriber
import com.zallalin.shop.bean.ReturnData
import java.net.UnknownHostException

class GoodsInfoObserver internal constructor(
    private val presenter: ZeroBuyPresenter,
    private val goodsInfo: String
) : BaseSubscriber<ReturnData>() {

    override fun onNext(t: ReturnData?) {
        // A null response is ignored. goodsInfo is passed back unchanged so the view can match the
        // result to its goods.
        t?.let { presenter.view?.onGoodsLimitChecked(it, goodsInfo) }
    }

    override fun onError(e: Throwable?) {
        super.onError(e)
        // Unknown-host failures get a fixed network-error message. Other errors pass on their own
        // message, or nothing when that message is null.
        if (e is UnknownHostException) {
            presenter.view?.onError("网络错误")
        } else e?.message?.let { presenter.view?.onError(it) }
    }

}
