/*
 * Passes the circle member list to CircleAdministratorPresenter's view; on error, base handling
 * runs and the throwable then goes to the view's onError3.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.CircleMembersBean

class MembersObserver(private val owner: CircleAdministratorPresenter): ErrorHandlingObserver<CircleMembersBean>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        owner.mView?.onError3(t!!)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: CircleMembersBean?) {
        owner.mView?.onMembersLoaded(t)
    }
}
