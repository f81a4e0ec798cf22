package com.brasanix.circle.presenter

import com.google.gson.r
import com.miteria.common.utils.LogUtils
import com.brasanix.circle.api.ErrorHandlingObserver

class CircleStatusObserver : ErrorHandlingObserver<r>(){
override fun onError(t: Throwable) {
    super.onError(t)
}

    override fun onComplete() {
        super.onComplete()
    }
    /**
     * Only logs success; it holds no presenter, so no view ever hears of the result.
     */
    override fun onNext(t: r) {
        LogUtils.verboseWithTag("DaLongCircle","状态修改成功")
    }


}
