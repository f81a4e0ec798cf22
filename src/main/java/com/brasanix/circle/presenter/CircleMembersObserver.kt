/*
 * Passes the loaded member list to the view's onMembersLoaded. Errors pass through the base
 * handler, then to the view's general onError callback.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.CircleMembersBean

class CircleMembersObserver(val presenter: CircleMemberListPresenter):ErrorHandlingObserver<CircleMembersBean>(){
    override fun onError(t: Throwable) {
        super.onError(t)
        presenter.mView?.onError(t)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: CircleMembersBean) {
        presenter.mView?.onMembersLoaded(t)
    }
}
