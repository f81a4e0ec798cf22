/*
 * Forwards CenterInfoData to ActionPresenter's view.
 */
package com.brasanix.personal.presenter

import com.miteria.common.rx.BaseSubscriber
import com.miteria.common.utils.LogUtils
import com.brasanix.personal.entry.CenterInfoData

class CenterInfoObserver(private val outer: ActionPresenter) : BaseSubscriber<CenterInfoData>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        LogUtils.verboseWithTag("Kaiwen", "失败")
        // After the base handler runs, any failure is shown as an empty state rather than as an
        // error message.
        outer.mView?.onDataEmpty()
    }

    override fun onNext(t: CenterInfoData?) {
        outer.mView?.onUserInfoLoaded(t)
    }
}
