/*
 * Passes a JSON result and its construction index to CommunityActionPresenter's view through
 * onRoleInfo, reading mView directly. Errors run base handling, then call onPageFailed with no
 * details.
 */
package com.brasanix.circle.presenter

import com.google.gson.JsonObject
import com.brasanix.circle.api.ErrorHandlingObserver

class PageJsonSubscriber(private val owner: CommunityActionPresenter, private val index: Int) : ErrorHandlingObserver<JsonObject>() {
    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: JsonObject?) {
        owner.mView?.onRoleInfo(t, index)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        owner.mView?.onPageFailed()
    }

}
