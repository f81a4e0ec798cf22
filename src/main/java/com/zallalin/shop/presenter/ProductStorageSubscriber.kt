/*
 * Forwards product stock data from a ZeroBuyPresenter request to the view as received, nullable.
 * Unknown-host failures show a fixed message, and other errors show their own message, or nothing
 * when it is absent.
 */
package com.zallalin.shop.presenter

import com.miteria.common.rx.BaseSubscriber
import com.zallalin.shop.bean.ProductStorage
import java.net.UnknownHostException

class ProductStorageSubscriber(private val presenter: ZeroBuyPresenter) : BaseSubscriber<ProductStorage>() {
    override fun onNext(t: ProductStorage?) {
        presenter.view?.onProductStorageLoaded(t)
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
