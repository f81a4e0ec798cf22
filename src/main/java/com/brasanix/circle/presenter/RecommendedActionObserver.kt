package com.brasanix.circle.presenter

import com.google.gson.r
import com.brasanix.circle.api.ErrorHandlingObserver

/**
 * No position is kept here, so the view receives only the raw response.
 */
class RecommendedActionObserver(private val owner: NoteListPresenter2): ErrorHandlingObserver<r>() {
    override fun onError(t: Throwable?) {
        super.onError(t)
        NoteListPresenter2.viewOf(owner)?.showActionError()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: r?) {
        NoteListPresenter2.viewOf(owner)?.showActionResult(t)
    }
}
