/*
 * Delivers a loaded RecommendedBean page to the NotePresenter's view via onDataLoaded, the same
 * callback RecommendedFeedObserver uses, but reports failures through onLoadFailed rather than
 * onRefreshFailed.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.RecommendedBean

class RecommendedListObserver(owner : NotePresenter) :ErrorHandlingObserver<RecommendedBean>(){

    private val mPresenter : NotePresenter

    init {
        mPresenter = owner
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        mPresenter.mView?.onLoadFailed(t!!)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: RecommendedBean?) {
        mPresenter.mView?.onDataLoaded(t)
    }


}
