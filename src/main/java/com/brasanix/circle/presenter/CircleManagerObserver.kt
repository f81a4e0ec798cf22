/*
 * Routes a CircleManagerBean response to the CircleManagePresenter's view: a non-null bean is
 * shown as manager info, while both failures and a null result end in showError.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.CircleManagerBean

class CircleManagerObserver : ErrorHandlingObserver<CircleManagerBean> {

    private var mPresenter: CircleManagePresenter

    constructor(owner : CircleManagePresenter){
        mPresenter = owner
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        // The throwable may be null here, and onNext also calls showError with null, so showError
        // has to accept a null argument.
        mPresenter.mView?.showError(t)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: CircleManagerBean?) {
        if(t != null){
            mPresenter.mView?.showManagerInfo(t)
        }else{
            // an empty result is reported as an error
            mPresenter.mView?.showError(null)
        }
    }


}
