/*
 * Reacts to the live-status response without reading its JSON body. Any emitted value makes the
 * LiveSettingPresenter's view show its live loading state, and an error hides it again.
 */
package com.brasanix.circle.presenter

import com.google.gson.JsonObject
import com.brasanix.circle.api.ErrorHandlingObserver

/**
 * @className: com.brasanix.circle.presenter.LiveStatusSubscriber
 * @description 直播状态设置
 */
class LiveStatusSubscriber(private val presenter: LiveSettingPresenter) :
    ErrorHandlingObserver<JsonObject?>() {
    override fun onNext(jsonObject: JsonObject?) {
        presenter.mView?.showLiveLoading()
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        presenter.mView?.hideLiveLoading()
    }

    override fun onComplete() {
        super.onComplete()
    }

}
