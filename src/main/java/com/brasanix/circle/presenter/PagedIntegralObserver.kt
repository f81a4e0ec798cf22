/*
 * Reports a PostRecommendedItemPresenter request's outcome to onFollowSuccess or onFollowFailed,
 * echoing the page and size given at construction so each result arrives with the paging of its
 * own request.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.IntegralBean

class PagedIntegralObserver(owner: PostRecommendedItemPresenter, page: Int, size: Int) : ErrorHandlingObserver<IntegralBean>() {
    private val owner: PostRecommendedItemPresenter = owner
    private val page: Int = page
    private val size: Int = size
    override fun onError(e: Throwable?) {
        super.onError(e)
        owner.mView?.onFollowFailed(e, page, size)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: IntegralBean?) {
        owner.mView?.onFollowSuccess(t, page, size)
    }
}
