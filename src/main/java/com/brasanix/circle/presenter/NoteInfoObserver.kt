/*
 * Passes the raw JsonObject from CaseShareItemPresenter.loadNoteInfo to the view's onCollectResult
 * along with the row position. Errors call showNoteInfoError, which receives no details.
 */
package com.brasanix.circle.presenter

import com.google.gson.JsonObject
import com.brasanix.circle.api.ErrorHandlingObserver

class NoteInfoObserver(val presenter: CaseShareItemPresenter, val position: Int) : ErrorHandlingObserver<JsonObject>() {


    override fun onNext(t: JsonObject) {
        presenter.mView?.onCollectResult(t, position)
    }

    override fun onError(t: Throwable) {
        super.onError(t)
        presenter.mView?.showNoteInfoError()
    }

    override fun onComplete() {
        super.onComplete()
    }

}
