/*
 * Passes newly joined members to the view's onNewMembersLoaded. Failures share the view's general
 * onError callback with CircleMembersObserver.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.CircleNewMemberBean

class CircleNewMemberObserver(val presenter: CircleMemberListPresenter):ErrorHandlingObserver<CircleNewMemberBean>(){
    override fun onError(t: Throwable) {
        super.onError(t)
        presenter.mView?.onError(t)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: CircleNewMemberBean) {
        presenter.mView?.onNewMembersLoaded(t)
    }
}
