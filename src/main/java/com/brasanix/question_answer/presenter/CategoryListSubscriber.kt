package com.brasanix.question_answer.presenter

import com.brasanix.question_answer.api.ResponseCallback
import com.brasanix.question_answer.bean.ListItemUnifiedBeans

/**
 * Passes a category note page on to the view; unlike NoteDetailListSubscriber, it calls super.onNext
 * first.
 */
class CategoryListSubscriber(private val presenter: CategoryNotePresenter) :
        ResponseCallback<ListItemUnifiedBeans>() {

    override fun onError(t: Throwable?) {
        super.onError(t)
        presenter.getView()?.onNotesLoadFailed(t)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: ListItemUnifiedBeans?) {
        super.onNext(t)
        presenter.getView()?.onNotesLoaded(t)
    }
}
