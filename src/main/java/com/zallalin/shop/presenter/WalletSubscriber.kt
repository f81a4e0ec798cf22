/*
 * Delivers OrderPresenter.loadWallet results to onWalletLoaded after the base onNext; a failure
 * reaches the view only when the error carries a message.
 */
package com.zallalin.shop.presenter

import com.miteria.common.rx.BaseSubscriber
import com.brasanix.shop.bean.MyWalletData

class WalletSubscriber(private val presenter: OrderPresenter) :
    BaseSubscriber<MyWalletData>() {
    override fun onNext(t: MyWalletData?) {
        super.onNext(t)
        presenter.attachedView?.onWalletLoaded(t!!)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        t?.message?.let { it ->
            presenter.attachedView?.onError(it)

        }
    }
}
