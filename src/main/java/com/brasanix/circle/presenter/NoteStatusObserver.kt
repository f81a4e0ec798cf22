package com.brasanix.circle.presenter

import com.google.gson.r
import com.brasanix.circle.api.ErrorHandlingObserver

/**
 * position returns with the result, while the error callback gets no arguments.
 */
class NoteStatusObserver(val presenter: NoteManagePresenter,val position: Int):ErrorHandlingObserver<r>(){
    override fun onError(t: Throwable) {
        super.onError(t)
        presenter.mView?.showStatusError()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: r) {
        presenter.mView?.showStatus(t,position)
    }
}
