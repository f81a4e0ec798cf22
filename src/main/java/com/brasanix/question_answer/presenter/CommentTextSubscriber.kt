/*
 * Routes the string result of loadComments to the view's onFollowSuccess, and any error to
 * onFollowError once the base onError has run.
 */
package com.brasanix.question_answer.presenter

import com.brasanix.question_answer.api.ResponseCallback

class CommentTextSubscriber(private val presenter: NoteActionPresenter) :
        ResponseCallback<String>() {

    override fun onError(t: Throwable?) {
        super.onError(t)
        presenter.getView()?.onFollowError(t)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: String?) {
        presenter.getView()?.onFollowSuccess(t)
    }
}
