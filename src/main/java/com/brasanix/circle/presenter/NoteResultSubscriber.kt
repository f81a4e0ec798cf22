/*
 * Passes a note request's JSON reply, with the list position it was made for, to onItemRemoved on
 * NotePresenter's view, or calls showNoteError on failure.
 */
package com.brasanix.circle.presenter

import com.google.gson.JsonObject
import com.brasanix.circle.api.ErrorHandlingObserver

internal class NoteResultSubscriber(private val outer: NotePresenter,private val position: Int) : ErrorHandlingObserver<JsonObject>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        outer.mView?.showNoteError()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: JsonObject?) {
        outer.mView?.onItemRemoved(t,position)
    }
}
