package com.brasanix.circle.presenter

import com.google.gson.r
import com.brasanix.circle.api.ErrorHandlingObserver

class CircleActionObserver(owner: NotePresenter,pos: Int) : ErrorHandlingObserver<r>() {

    private val mPresenter: NotePresenter = owner

    /**
     * Row position captured at request time and passed back with the result, so the view can
     * update that row.
     */
    private var position = 0

    init {
        position = pos
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        mPresenter.mView?.showActionError()
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: r?) {
        mPresenter.mView?.showActionResult(t,position)
    }

}
