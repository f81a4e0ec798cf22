/*
 * Delivers the flagged topic list to a FlagPresenter's view as tags and errors through showError.
 * Both callbacks assert non-null, so a null response or error throws instead.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.SelectTopicBean

class FlagSelectObserver(owner: FlagPresenter) : ErrorHandlingObserver<SelectTopicBean>() {
    private val owner: FlagPresenter = owner

    override fun onError(e: Throwable?) {
        super.onError(e)
        owner.mView?.showError(e!!)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: SelectTopicBean?) {
        owner.mView?.showTags(t!!)
    }
}
