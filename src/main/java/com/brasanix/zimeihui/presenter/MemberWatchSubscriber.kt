package com.brasanix.zimeihui.presenter

import com.google.gson.r
import com.miteria.common.utils.LogUtils
import com.brasanix.circle.api.ErrorHandlingObserver

/**
 * Only logs on success; errors get the ErrorHandlingObserver handling.
 */
class MemberWatchSubscriber : ErrorHandlingObserver<r>() {
    override fun onNext(t: r?) {
        LogUtils.verboseWithTag("AppTraceCricle", "新成员观看结束")
    }
}
