/*
 * Forwards a user search result, possibly null, to SearchPresenter's view through onSuccess.
 * Errors run base handling and then pass the throwable to the view's onError.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.SearchUserListBean

class SearchUserSubscriber(private val owner: SearchPresenter) : ErrorHandlingObserver<SearchUserListBean>() {
    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: SearchUserListBean?) {
        owner.accessView()?.onSuccess(t)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        owner.accessView()?.onError(t)
    }

}
