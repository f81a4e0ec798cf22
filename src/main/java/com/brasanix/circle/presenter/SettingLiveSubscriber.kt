/*
 * Shows live settings through the LiveSettingPresenter's view. A non-null SettingLiveBean is
 * displayed as the current setting, and any error triggers the view's live-error display after
 * base handling.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.SettingLiveBean

/**
 * @className: com.brasanix.circle.presenter.SettingLiveSubscriber
 */
class SettingLiveSubscriber(private val presenter: LiveSettingPresenter) :
    ErrorHandlingObserver<SettingLiveBean?>() {

    override fun onNext(item: SettingLiveBean?) {
        presenter.mView?.showLiveSetting(item!!)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        presenter.mView?.showLiveError()
    }

    override fun onComplete() {
        super.onComplete()
    }
}
