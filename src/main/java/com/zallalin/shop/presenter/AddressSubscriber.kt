/*
 * Delivers the result of OrderPresenter.loadAddress to the attached view: the loaded address on
 * success, or the error's string form on failure.
 */
package com.zallalin.shop.presenter

import com.miteria.common.rx.BaseSubscriber
import com.zallalin.shop.bean.AddressData

class AddressSubscriber(private val presenter: OrderPresenter) : BaseSubscriber<AddressData>() {
    override fun onNext(t: AddressData?) {
        presenter.attachedView?.onAddressLoaded(t!!)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        presenter.attachedView?.onError(t.toString())
    }
}
