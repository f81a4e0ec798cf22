package com.brasanix.circle.presenter

import com.google.gson.JsonObject
import com.brasanix.circle.api.ErrorHandlingObserver

/**
 * position is not used here except to hand back to showComments unchanged, alongside the response.
 */
class NoteCommentObserver(private val owner: NotePresenter5, private val position: Int): ErrorHandlingObserver<JsonObject>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        NotePresenter5.viewOf(owner)?.showCommentsError()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: JsonObject?) {
        NotePresenter5.viewOf(owner)?.onCollectSuccess(t, position)
    }
}
