/*
 * Reports a delete-note result to PostPresenter's view. The response goes to onCollectSuccess with
 * the list position given at construction, so the view can match it to a row; an error only calls
 * onFinish.
 */
package com.brasanix.question_answer.presenter

import com.google.gson.JsonObject
import com.brasanix.question_answer.api.ResponseCallback
import com.brasanix.question_answer.mvp.view.AskAnswerView

class DeleteNoteSubscriber internal constructor(internal val presenter: PostPresenter, internal val position: Int) : ResponseCallback<JsonObject>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        view?.onFinish()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: JsonObject?) {
        view?.onCollectSuccess(t, position)
    }

    private val view: AskAnswerView?
        get() = PostPresenter.getmView(presenter)
}
