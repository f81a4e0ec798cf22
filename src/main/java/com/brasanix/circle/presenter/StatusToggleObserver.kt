/*
 * Handles a status toggle response without touching any view: success writes the same verbose log
 * as StatusChangeObserver, and errors get only the base handling.
 */
package com.brasanix.circle.presenter

import com.google.gson.JsonObject
import com.miteria.common.utils.LogUtils
import com.brasanix.circle.api.ErrorHandlingObserver

class StatusToggleObserver : ErrorHandlingObserver<JsonObject>() {

    override fun onError(t: Throwable?) {
        super.onError(t)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: JsonObject?) {
        LogUtils.verboseWithTag("DaLongCircle", "状态修改成功")
    }
}
