/*
 * Delivers the JSON result of an action request to the view owned by a NotePresenter, tagged with
 * the list position given at construction, and shows an action error when the request fails.
 */
package com.brasanix.circle.presenter

import com.google.gson.JsonObject
import com.brasanix.circle.api.ErrorHandlingObserver

class CircleActionObserver(owner: NotePresenter,pos: Int) : ErrorHandlingObserver<JsonObject>() {

    private val mPresenter: NotePresenter = owner

    private var position = 0

    init {
        position = pos
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        mPresenter.mView?.showActionError()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: JsonObject?) {
        mPresenter.mView?.showActionDialog(t,position)
    }

}
