/*
 * Returns the outcome of ActionPresenter.loadReturnData to the view, together with the type the
 * call was made with.
 */
package com.brasanix.personal.presenter

import com.miteria.common.rx.BaseSubscriber
import com.miteria.common.utils.LogUtils
import com.zallalin.shop.bean.ReturnData

class ReturnDataSubscriber(private val centerView: ActionPresenter,
                                private val type: Int) : BaseSubscriber<ReturnData>() {

    override fun onNext(t: ReturnData?) {

        // t may be null here and is passed on as is.
        centerView.mView?.onModifyResult(t, type)

    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        LogUtils.verboseWithTag("DaLong", "失败")
        // The view gets a failure signal without the error itself; only a log line records it.
        centerView.mView?.onReturnDataFailed()
    }

}
