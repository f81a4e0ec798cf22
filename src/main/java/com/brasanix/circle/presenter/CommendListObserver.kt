/*
 * Forwards the recommended-users result of a PostRecommendedItemPresenter request to its view; on
 * failure it runs base error handling, then signals failure without passing the throwable.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.CommendListBean

class CommendListObserver(private val owner: PostRecommendedItemPresenter): ErrorHandlingObserver<CommendListBean>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        owner.mView?.onRecommendUsersFailed()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: CommendListBean?) {
        owner.mView?.onRecommendUsersSuccess(t)
    }
}
