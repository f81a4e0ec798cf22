/*
 * Forwards a DynamicInfoBean response to the NoteActionPresenter's view via onCircleSuccess, and
 * passes the throwable of a failed request to onCircleError after the base class has handled it.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.DynamicInfoBean

class DynamicInfoObserver(owner : NoteActionPresenter) : ErrorHandlingObserver<DynamicInfoBean>(){

    private val mPresenter: NoteActionPresenter = owner

    override fun onError(t: Throwable?) {
        super.onError(t)
        mPresenter.mView?.onCircleError(t)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: DynamicInfoBean?) {
        mPresenter.mView?.onCircleSuccess(t)
    }

}
