/*
 * Reports a member action for CircleAdministratorPresenter: success tells the view which list
 * position was removed, and failure reports a delete failure after base handling.
 */
package com.brasanix.circle.presenter

import com.google.gson.JsonObject
import com.brasanix.circle.api.ErrorHandlingObserver

class MemberActionObserver(private val owner: CircleAdministratorPresenter, private val position: Int): ErrorHandlingObserver<JsonObject>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        owner.mView?.onDeleteFailed()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: JsonObject?) {
        owner.mView?.onMemberRemoved(position)
    }
}
