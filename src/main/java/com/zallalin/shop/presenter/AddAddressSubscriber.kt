/*
 * Delivers the outcome of OrderPresenter.addAddress to the presenter's view: the saved address on
 * success, or the error's string form on failure.
 */
package com.zallalin.shop.presenter

import com.miteria.common.rx.BaseSubscriber
import com.zallalin.shop.bean.AddAddressData

class AddAddressSubscriber(private val presenter: OrderPresenter) : BaseSubscriber<AddAddressData>() {
    override fun onNext(t: AddAddressData?) {
        presenter.attachedView?.onAddressSaved(t!!)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        presenter.attachedView?.onError(t.toString())
    }
}
