/*
 * Receives the pre-join group information requested by JoinGroupPresenter.loadJoinInfo and passes
 * it to showJoinBeforeGroupsInfo. Because of the !! assertion, a null emission throws
 * NullPointerException instead of reaching the view.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.JoinCommunityBeforeGroupsInfoBean

class JoinGroupInfoObserver(private val owner : JoinGroupPresenter) : ErrorHandlingObserver<JoinCommunityBeforeGroupsInfoBean>() {

    override fun onError(t: kotlin.Throwable?) {
        super.onError(t)
        owner.mView?.showJoinLoading()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: JoinCommunityBeforeGroupsInfoBean?) {
        owner.mView?.showJoinBeforeGroupsInfo(t!!)
    }

}
