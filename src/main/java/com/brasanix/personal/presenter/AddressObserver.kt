/*
 * Relays an address result, or the error's message if it has one, to the OrderPresenter's view.
 */
package com.brasanix.personal.presenter

import com.miteria.common.rx.BaseSubscriber
import com.brasanix.personal.entry.AddressData

class AddressObserver(private val presenter: OrderPresenter) : BaseSubscriber<AddressData>() {

    override fun onNext(t: AddressData?) {
        super.onNext(t)
        // The !! requires a non-null result.
        presenter.mView?.showAddress(t!!)
    }

    override fun onError(throwable: Throwable?) {
        super.onError(throwable)
        throwable?.message?.let { presenter.mView?.onError(it) }
    }
}
