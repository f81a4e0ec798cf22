/*
 * Reports NotePresenter.updateTopicFlags results. Success sends the result, position and tag to
 * onTagUpdated. Failure sends only the tag to onTagIgnored, after the base handler runs.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.IntegralBean

class TagResultObserver(val presenter: NotePresenter,val tag:Int,val position: Int):ErrorHandlingObserver<IntegralBean>(){
    override fun onError(t: Throwable) {
        super.onError(t)
        presenter.mView?.onTagIgnored(tag)
    }

    override fun onComplete() {
       super.onComplete()
    }

    override fun onNext(t: IntegralBean) {
        presenter.mView?.onTagUpdated(t,position,tag)
    }
}
