/*
 * Serves PostPersonalDetailsPresenter.loadNoteComments, whose request is the model's collectNote
 * call; success goes to the view's onCollectSuccess with the row position, and failure goes to
 * showCommentsError after base handling.
 */
package com.brasanix.circle.presenter

import com.google.gson.JsonObject
import com.brasanix.circle.api.ErrorHandlingObserver

class NoteCommentObserver(private val owner: PostPersonalDetailsPresenter, private val position: Int): ErrorHandlingObserver<JsonObject>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        PostPersonalDetailsPresenter.viewOf(owner)?.showCommentsError()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: JsonObject?) {
        PostPersonalDetailsPresenter.viewOf(owner)?.onCollectSuccess(t, position)
    }
}
