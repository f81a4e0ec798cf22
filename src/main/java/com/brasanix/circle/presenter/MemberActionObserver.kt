package com.brasanix.circle.presenter

import com.google.gson.r
import com.brasanix.circle.api.ErrorHandlingObserver

class MemberActionObserver(private val owner: CircleMemberPresenter2, private val position: Int): ErrorHandlingObserver<r>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        CircleMemberPresenter2.viewOf(owner)?.showActionError()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: r?) {
        // The response body is ignored; only the row at position is refreshed.
        CircleMemberPresenter2.viewOf(owner)?.notifyItemChanged(position)
    }
}
