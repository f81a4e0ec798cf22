/*
 * Hands a page of notes from NoteDetailPresenter.loadNotes to the view's onNotesLoaded, and
 * failures to onError after the base onError runs; onNext skips super.onNext.
 */
package com.brasanix.question_answer.presenter

import com.brasanix.question_answer.api.ResponseCallback
import com.brasanix.question_answer.bean.ListItemUnifiedBeans

class NoteDetailListSubscriber(private val presenter: NoteDetailPresenter) :
        ResponseCallback<ListItemUnifiedBeans>() {

    override fun onError(t: Throwable?) {
        super.onError(t)
        presenter.getView()?.onError(t)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: ListItemUnifiedBeans?) {
        presenter.getView()?.onNotesLoaded(t)
    }
}
