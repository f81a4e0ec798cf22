/*
 * Passes a feed JSON response, together with the list position fixed at construction, to the
 * NotePresenter's view through onCollectSuccess, and shows a feed load error when the request
 * fails.
 */
package com.brasanix.circle.presenter

import com.google.gson.JsonObject
import com.brasanix.circle.api.ErrorHandlingObserver

class CircleFeedObserver(owner: NotePresenter,pos : Int) : ErrorHandlingObserver<JsonObject>() {

    private val mPresenter: NotePresenter = owner

    private var position = 0

    init {
        position = pos
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        mPresenter.mView?.showFeedLoadError()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: JsonObject?) {
        mPresenter.mView?.onCollectSuccess(t,position)
    }

}
