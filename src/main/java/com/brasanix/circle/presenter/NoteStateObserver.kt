package com.brasanix.circle.presenter

import com.google.gson.r
import com.brasanix.circle.api.ErrorHandlingObserver

/**
 * position is passed back with the result. The error callback gets neither position nor cause.
 */
class NoteStateObserver(val presenter: NoteActionPresenter,val position: Int):ErrorHandlingObserver<r>(){
    override fun onError(t: Throwable) {
        super.onError(t)
        presenter.mView?.showNoteStateError()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: r) {
       presenter.mView?.showNoteState(t,position)
    }
}
