/*
 * Passes the SortBean from HomePresenter.loadSort to the view's onSortLoaded.
 */
package com.brasanix.question_answer.presenter

import com.fensato.www.bean.SortBean
import com.brasanix.question_answer.api.ResponseCallback

class SortSubscriber(val presenter: HomePresenter) : ResponseCallback<SortBean>() {
    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(results: SortBean) {
        presenter.viewOf()?.onSortLoaded(results)
    }

    override fun onError(e: Throwable) {
        // Errors go only to the base handler, and the view is not notified.
        super.onError(e)
    }
}
