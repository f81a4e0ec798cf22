/*
 * Delivers the code-check result to PhoneCheckPresenter's view through onCodeVerified, or the
 * error's message, when present, through onError.
 */
package com.brasanix.personal.presenter

import com.miteria.common.rx.BaseSubscriber
import com.brasanix.personal.entry.ReturnTrueData

class PhoneCheckCodeVerifiedObserver(private val presenter: PhoneCheckPresenter) : BaseSubscriber<ReturnTrueData>() {

    override fun onNext(t: ReturnTrueData?) {
        super.onNext(t)
        // The !! requires a non-null result.
        presenter.mView?.onCodeVerified(t!!)
    }

    override fun onError(throwable: Throwable?) {
        super.onError(throwable)
        throwable?.message?.let { presenter.mView?.onError(it) }
    }
}
