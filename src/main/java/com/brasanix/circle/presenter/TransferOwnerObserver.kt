/*
 * Reports CircleMemberPresenter.transferOwner results: success calls onMemberActionDone with the
 * member's list position, while an error shows the empty members state.
 */
package com.brasanix.circle.presenter

import com.google.gson.JsonObject
import com.brasanix.circle.api.ErrorHandlingObserver

class TransferOwnerObserver(private val owner: CircleMemberPresenter, private val position: Int) : ErrorHandlingObserver<JsonObject>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        owner.mView?.showMembersEmpty()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: JsonObject?) {
        owner.mView?.onMemberActionDone(position)
    }

}
