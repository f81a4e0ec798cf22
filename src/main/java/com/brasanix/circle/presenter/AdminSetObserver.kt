/*
 * Passes the result of CircleMemberPresenter.setAdmin to that presenter's view: an error hides the
 * members loading indicator, and a response reports the stored row position to onMemberRemoved.
 */
package com.brasanix.circle.presenter

import com.google.gson.JsonObject
import com.brasanix.circle.api.ErrorHandlingObserver

class AdminSetObserver(private val owner: CircleMemberPresenter, private val position: Int) : ErrorHandlingObserver<JsonObject>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        owner.mView?.hideMembersLoading()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: JsonObject?) {
        owner.mView?.onMemberRemoved(position)
    }

}
