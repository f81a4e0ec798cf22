/*
 * Receives the raw JsonObject from MyAskAnswerPresenter.loadNoteStatus and passes it with the row
 * position to onCollectSuccess; failures call onNoteStatusError without the throwable.
 */
package com.brasanix.question_answer.presenter

import com.google.gson.JsonObject
import com.brasanix.question_answer.api.ResponseCallback

class NoteStatusSubscriber(val presenter: MyAskAnswerPresenter, val position: Int) :
    ResponseCallback<JsonObject>() {
    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(results: JsonObject) {
        presenter.viewOf()?.onCollectSuccess(results, position)
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        presenter.viewOf()?.onNoteStatusError()
    }
}
