/*
 * Passes a PostMenuItemBean to the RecommendedTopicPresenter's view as the post menu. A failed
 * request instead makes the view show its empty home state.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.PostMenuItemBean

class PostMenuSubscriber (private val presenter: RecommendedTopicPresenter) :
    ErrorHandlingObserver<PostMenuItemBean>() {
    override fun onNext(item: PostMenuItemBean?) {
       presenter.mView?.showPostMenu(item!!)
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        presenter.mView?.showHomeEmpty()
    }

    override fun onComplete() {
        super.onComplete()
    }

}
