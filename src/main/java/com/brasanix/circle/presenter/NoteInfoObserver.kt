package com.brasanix.circle.presenter

import com.google.gson.r
import com.brasanix.circle.api.ErrorHandlingObserver

/**
 * The position ties the fetched note info back to the list item that requested it.
 */
class NoteInfoObserver(val presenter: NotePresenter4, val position: Int) : ErrorHandlingObserver<r>() {


    override fun onNext(t: r) {
        presenter.mView?.showNoteInfo(t, position)
    }

    override fun onError(t: Throwable) {
        super.onError(t)
        presenter.mView?.showNoteInfoError()
    }

    override fun onComplete() {
        super.onComplete()
    }

}
