/*
 * Delivers a page of members from CircleMemberPresenter.loadMembers to showMembers, asserting that
 * it is non-null. Any error goes to showMembersError.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.CircleMembersBean

class SearchMembersObserver(private val owner: CircleMemberPresenter) : ErrorHandlingObserver<CircleMembersBean>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        owner.mView?.showMembersError(t)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(result: CircleMembersBean?) {
        owner.mView?.showMembers(result!!)
    }

}
