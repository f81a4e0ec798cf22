/*
 * Reports a JSON result to PostAnnouncementManagePresenter's view as onDeleteSuccess, tagged with
 * the index given at construction. Failures run base error handling, then call onDeleteFailed
 * without the index.
 */
package com.brasanix.circle.presenter

import com.google.gson.JsonObject
import com.brasanix.circle.api.ErrorHandlingObserver

class ReplyJsonSubscriber(private val owner: PostAnnouncementManagePresenter, private val index: Int) : ErrorHandlingObserver<JsonObject>() {

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: JsonObject?) {
        owner.accessView()?.onDeleteSuccess(t, index)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        owner.accessView()?.onDeleteFailed()
    }
}
