/*
 * Passes the JSON object returned for loadNoteInfo to the view's onDetailLoaded, and errors to
 * onDetailError after the base onError runs.
 */
package com.brasanix.question_answer.presenter

import com.google.gson.JsonObject
import com.brasanix.question_answer.api.ResponseCallback

class CommentJsonSubscriber(private val presenter: NoteActionPresenter) :
        ResponseCallback<JsonObject>() {

    override fun onError(t: Throwable?) {
        super.onError(t)
        presenter.getView()?.onDetailError(t)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: JsonObject?) {
        presenter.getView()?.onDetailLoaded(t)
    }

}
