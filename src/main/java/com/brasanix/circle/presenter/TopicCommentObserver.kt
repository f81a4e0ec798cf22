/*
 * Forwards a CommendListBean stream to the CircleFragmentPresenter's view. Items go to
 * showCommendList. Errors reach the base class first and then trigger onCommentError, which is
 * called without any details.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.CommendListBean

class TopicCommentObserver(private val presenter: CircleFragmentPresenter) :
        ErrorHandlingObserver<CommendListBean>() {
    override fun onNext(t: CommendListBean?) {
        presenter.mView?.showCommendList(t)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        presenter.mView?.onCommentError()
    }
}
