/*
 * Forwards the recommended-note list, or the error from NoteListPresenter's request, to the
 * NoteListView. The view is looked up through getmView at each callback, so a null view skips the
 * call.
 */
package com.brasanix.question_answer.presenter

import com.brasanix.question_answer.api.ResponseCallback
import com.brasanix.question_answer.bean.ListItemUnifiedBeans
import com.brasanix.question_answer.mvp.view.NoteListView

/**
 * 推荐笔记列表订阅
 */
class NoteListSubscriber internal constructor(private val presenter: NoteListPresenter) : ResponseCallback<ListItemUnifiedBeans>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        view?.onLoadError(t)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: ListItemUnifiedBeans?) {
        view?.onLoadSuccess(t)
    }

    private val view: NoteListView?
        get() = NoteListPresenter.getmView(presenter)
}
