/*
 * Sends a refreshed RecommendedBean to the NotePresenter's view via onDataLoaded; a failed refresh
 * goes to onRefreshFailed, whereas RecommendedListObserver reports its failures as onLoadFailed.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.RecommendedBean

class RecommendedFeedObserver : ErrorHandlingObserver<RecommendedBean> {

    private val mPresenter : NotePresenter

    constructor(owner : NotePresenter){
        mPresenter = owner
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        mPresenter.mView?.onRefreshFailed(t!!)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: RecommendedBean?) {
        mPresenter.mView?.onDataLoaded(t)
    }

}
