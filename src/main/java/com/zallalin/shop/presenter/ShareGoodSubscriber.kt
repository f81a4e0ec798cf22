/*
 * Passes shared-goods data from a ZeroBuyPresenter request to the view. Unknown-host failures show
 * a fixed message; other errors show their own message, and nothing is shown when there is none.
 */
package com.zallalin.shop.presenter

import com.miteria.common.rx.BaseSubscriber
import com.zallalin.shop.bean.ShareGoodData
import java.net.UnknownHostException

class ShareGoodSubscriber(private val presenter: ZeroBuyPresenter) : BaseSubscriber<ShareGoodData>() {
    override fun onNext(t: ShareGoodData?) {
        presenter.view?.onShareGoodDataLoaded(t!!)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        if (t is UnknownHostException) {
            presenter.view?.onError("网络错误")

        } else {
            t?.message?.let {
                presenter.view?.onError(it)

            }
        }
    }
}
