/*
 * Delivers a HomeFollowAnswerBean to the NoteActionPresenter's view through onAnswerSuccess, or
 * the error through onAnswerError after the base handler, and skips the call if the presenter has
 * no view.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.HomeFollowAnswerBean

class HomeFollowAnswerObserver(owner : NoteActionPresenter) : ErrorHandlingObserver<HomeFollowAnswerBean>(){

    private val mPresenter: NoteActionPresenter = owner

    override fun onError(t: Throwable?) {
        super.onError(t)
        mPresenter.mView?.onAnswerError(t)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: HomeFollowAnswerBean?) {
        mPresenter.mView?.onAnswerSuccess(t)
    }

}
