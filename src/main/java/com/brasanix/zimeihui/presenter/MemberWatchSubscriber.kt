/*
 * Only logs a trace line for each member type reply. Errors are left to ErrorHandlingObserver.
 */
package com.brasanix.zimeihui.presenter

import com.google.gson.JsonObject
import com.miteria.common.utils.LogUtils
import com.brasanix.circle.api.ErrorHandlingObserver

class MemberWatchSubscriber : ErrorHandlingObserver<JsonObject>() {
    override fun onNext(t: JsonObject?) {
        LogUtils.verboseWithTag("AppTraceCricle", "新成员观看结束")
    }
}
