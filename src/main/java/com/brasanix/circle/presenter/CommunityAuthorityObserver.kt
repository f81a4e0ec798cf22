/*
 * Delivers the community-creation authority result to CommunityPresenter's view through the
 * presenter's viewOf accessor; a null view drops both result and error.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.CreateCommunityAuthorityBean

class CommunityAuthorityObserver(private val owner: CommunityPresenter): ErrorHandlingObserver<CreateCommunityAuthorityBean>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        // Base handling runs before the view is told of the failure.
        CommunityPresenter.viewOf(owner)?.showInvitationError(t!!)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: CreateCommunityAuthorityBean?) {
        CommunityPresenter.viewOf(owner)?.showAuthority(t)
    }
}
