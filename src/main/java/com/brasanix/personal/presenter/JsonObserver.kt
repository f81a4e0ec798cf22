/*
 * Passes an org.json JSONObject result to OrderPresenter's view through onSubmitSuccess, and
 * failure messages through onError.
 */
package com.brasanix.personal.presenter

import com.miteria.common.rx.BaseSubscriber
import org.json.JSONObject

class JsonObserver(private val presenter: OrderPresenter) : BaseSubscriber<JSONObject>() {

    override fun onNext(t: JSONObject?) {
        super.onNext(t)
        // The !! requires a non-null result.
        presenter.mView?.onSubmitSuccess(t!!)
    }

    override fun onError(throwable: Throwable?) {
        super.onError(throwable)
        presenter.mView?.onError(throwable?.message!!)
    }

}
