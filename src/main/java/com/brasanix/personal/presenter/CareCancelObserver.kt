package com.brasanix.personal.presenter

import com.google.gson.r
import com.miteria.common.rx.BaseSubscriber

/**
 * On success, the view receives back the isCancel value this observer was created with.
 */
class CareCancelObserver(private val presenter: CarePresenter, private val isCancel: Int) : BaseSubscriber<r>() {
    override fun onNext(t: r?) {
        presenter.mView?.onFollowChanged(isCancel)
    }

    override fun onError(throwable: Throwable?) {
        super.onError(throwable)
        presenter.mView?.onError(throwable?.message!!)
    }
}
