/*
 * Handles updates whose outcome nobody displays. Success only writes a verbose log line under the
 * tag DaLongCircle. Errors reach only the base handler, and no view is told either way.
 */
package com.brasanix.circle.presenter

import com.google.gson.JsonObject
import com.miteria.common.utils.LogUtils
import com.brasanix.circle.api.ErrorHandlingObserver

class CircleStatusObserver : ErrorHandlingObserver<JsonObject>(){
override fun onError(t: Throwable) {
    super.onError(t)
}

    override fun onComplete() {
        super.onComplete()
    }
    override fun onNext(t: JsonObject) {
        LogUtils.verboseWithTag("DaLongCircle","状态修改成功")
    }


}
