/*
 * Hands NoteManagePresenter's JSON reply, with the row position fixed at construction, to
 * handleRoleResponse. Errors pass through the base handler, then call onEmptyAction.
 */
package com.brasanix.circle.presenter

import com.google.gson.JsonObject
import com.brasanix.circle.api.ErrorHandlingObserver

class NoteStatusObserver(val presenter: NoteManagePresenter,val position: Int):ErrorHandlingObserver<JsonObject>(){
    override fun onError(t: Throwable) {
        super.onError(t)
        presenter.mView?.onEmptyAction()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: JsonObject) {
        presenter.mView?.handleRoleResponse(t,position)
    }
}
