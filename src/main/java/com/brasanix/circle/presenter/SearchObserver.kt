/*
 * Delivers CircleSearchListPresenter's search result to the view through showResult. An error goes
 * to showError after the base onError runs.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.CircleSearchListBean

class SearchObserver(val presenter: CircleSearchListPresenter):ErrorHandlingObserver<CircleSearchListBean>(){
    override fun onNext(t: CircleSearchListBean) {
        presenter.mView?.showResult(t)
    }

    override fun onError(t: Throwable) {
        super.onError(t)
        presenter.mView?.showError(t)
    }

    override fun onComplete() {
        super.onComplete()
    }

}
