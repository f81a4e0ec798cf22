/*
 * Shows the fetched group info through the view's showWxGroupInfo. Errors go through the base
 * handler, then to onRequestError. Nothing is shown while mView is null.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.WXGroupBean

class GroupListObserver(val presenter: CircleInfoPresenter):ErrorHandlingObserver<WXGroupBean>(){
    override fun onError(t: Throwable) {
        super.onError(t)
        presenter.mView?.onRequestError(t)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: WXGroupBean) {
        presenter.mView?.showWxGroupInfo(t)
    }
}
