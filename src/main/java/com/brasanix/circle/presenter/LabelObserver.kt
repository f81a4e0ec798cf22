/*
 * Feeds the label data that LabelPresenter requests to its view through showLables, and reports a
 * failed request with showError once ErrorHandlingObserver's own onError has run.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.LableBean

class LabelObserver : ErrorHandlingObserver<LableBean> {

    private var mPresenter : LabelPresenter

    constructor(owner : LabelPresenter){
        mPresenter = owner
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        mPresenter.mView?.showError(t)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: LableBean?) {
        mPresenter.mView?.showLables(t!!)
    }
}
