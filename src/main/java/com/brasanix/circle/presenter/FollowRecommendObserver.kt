/*
 * Relays a RecommendedBean response to the NoteActionPresenter's view through
 * onRecommendedSuccess, and a failure through onRecommendedError once the base error handling has
 * run; nothing is shown when there is no view.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.RecommendedBean

class FollowRecommendObserver(owner : NoteActionPresenter) : ErrorHandlingObserver<RecommendedBean>(){

    private val mPresenter: NoteActionPresenter = owner

    override fun onError(t: Throwable?) {
        super.onError(t)
        mPresenter.mView?.onRecommendedError(t)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: RecommendedBean?) {
        mPresenter.mView?.onRecommendedSuccess(t)
    }

}
