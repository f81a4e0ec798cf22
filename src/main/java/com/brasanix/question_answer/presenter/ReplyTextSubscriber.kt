package com.brasanix.question_answer.presenter

import com.brasanix.question_answer.api.ResponseCallback

/**
 * Same shape as CommentTextSubscriber, but for loadReplies, which cancels following the
 * question (getMiscAlias), so it routes to the view's unfollow callbacks.
 */
class ReplyTextSubscriber(private val presenter: NoteActionPresenter) :
        ResponseCallback<String>() {

    override fun onError(t: Throwable?) {
        super.onError(t)
        presenter.getView()?.onUnfollowError(t)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: String?) {
        presenter.getView()?.onUnfollowSuccess(t)
    }

}
