/*
 * Passes a NoviceItemPresenter's notes to showNotes, asserting them non-null, and reports failures
 * as the throwable's toString text.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.NoteEntityData

class NoteEntityObserver(owner: NoviceItemPresenter) : ErrorHandlingObserver<NoteEntityData>() {
    private val owner: NoviceItemPresenter = owner

    override fun onError(e: Throwable?) {
        super.onError(e)
        owner.mView?.onError(e.toString())
    }

    override fun onNext(t: NoteEntityData?) {
        owner.mView?.showNotes(t!!)
    }
}
