/*
 * Logs the outcome of a JSON request under the DaLongIM tag without touching any view, since it
 * holds no presenter. Base error handling still runs first for failures.
 */
package com.brasanix.circle.presenter

import com.google.gson.JsonObject
import com.miteria.common.utils.LogUtils
import com.brasanix.circle.api.ErrorHandlingObserver

class JoinGroupStatObserver:ErrorHandlingObserver<JsonObject>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        // Errors caused by an empty response are not logged as failures
        when(t?.message){
            "Null is not a valid element", "The mapper function returned a null value.", "No value present" -> return
            else -> { LogUtils.verboseWithTag("DaLongIM", "加群统计失败") }
        }
    }

    override fun onNext(t: JsonObject?) {
        LogUtils.verboseWithTag("DaLongIM", "加群统计成功")
    }
}
