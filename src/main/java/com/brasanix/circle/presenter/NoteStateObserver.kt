/*
 * Reports a collect result from NoteActionPresenter. On success it passes the raw JSON and the
 * construction-time position to onCollectSuccess. Errors go to showNoteStateError.
 */
package com.brasanix.circle.presenter

import com.google.gson.JsonObject
import com.brasanix.circle.api.ErrorHandlingObserver

class NoteStateObserver(val presenter: NoteActionPresenter,val position: Int):ErrorHandlingObserver<JsonObject>(){
    override fun onError(t: Throwable) {
        super.onError(t)
        presenter.mView?.showNoteStateError()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: JsonObject) {
       presenter.mView?.onCollectSuccess(t,position)
    }
}
