/*
 * Reports the outcome of collectNote: the JSON reply goes to onCollected together with the list
 * position given at construction, while an error ends in the view's onReady.
 */
package com.brasanix.question_answer.presenter

import com.google.gson.JsonObject
import com.brasanix.question_answer.api.ResponseCallback

class NoteJsonSubscriber(private val presenter: NoteDetailPresenter,
                         private val position: Int) : ResponseCallback<JsonObject>() {

    override fun onError(t: Throwable?) {
        super.onError(t)
        presenter.getView()?.onReady()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: JsonObject?) {
        presenter.getView()?.onCollected(t, position)
    }

}
