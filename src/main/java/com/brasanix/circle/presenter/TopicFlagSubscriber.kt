/*
 * Reports the result of PostAnnouncementManagePresenter.setPostFlags to its view. The caller's tag
 * is handed back on both success and failure, while position is passed only on success.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.IntegralBean

class TopicFlagSubscriber(private val outer:PostAnnouncementManagePresenter,
                          private val tag:Int,
                          private val position:Int):ErrorHandlingObserver<IntegralBean>(){
    override fun onError(t: Throwable?) {
        super.onError(t)
        outer.accessView()?.onOperationFailed(tag)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: IntegralBean?) {
        outer.accessView()?.onOperationSuccess(t,position,tag)
    }

}
