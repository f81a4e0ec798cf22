package com.brasanix.circle.presenter

import com.google.gson.r
import com.brasanix.circle.api.ErrorHandlingObserver

/**
 * Hands the note action's result to the view, together with the list position it belongs to.
 */
internal class NoteResultSubscriber(private val outer: NotePresenter,private val position: Int) : ErrorHandlingObserver<r>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        outer.getView()?.showNoteError()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: r?) {
        outer.getView()?.showNoteResult(t,position)
    }
}
