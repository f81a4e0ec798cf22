/*
 * Reports version check results to the home view. On error it shows the message, then
 * MainVersionUpdater's last status.
 */
package com.brasanix.zimeihui.presenter

import com.miteria.common.rx.BaseSubscriber
import com.brasanix.personal.entry.VersionUpdateData
import com.brasanix.zimeihui.appupdate.MainVersionUpdater

class VersionUpdateSubscriber(private val presenter: HomePresenter) : BaseSubscriber<VersionUpdateData>() {
    override fun onNext(t: VersionUpdateData?) {
        super.onNext(t)
        presenter.view()?.showVersionUpdate(t!!)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        // An error without a message shows neither the message nor the status.
        t?.message?.let {
            presenter.view()?.onError(it)
            presenter.view()?.showError(MainVersionUpdater.getLastStatus())
        }
    }
}
