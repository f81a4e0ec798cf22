/*
 * Routes the result of LabelCirclePresenter.loadCategoryList to the view. A CircleListBean goes to
 * onListFetched, and an error goes to onFetchError after the base onError runs.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.CircleListBean

class CategoryListObserver(val presenter: LabelCirclePresenter) : ErrorHandlingObserver<CircleListBean>() {
    override fun onError(t: Throwable) {
        super.onError(t)
        presenter.mView?.onFetchError(t)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: CircleListBean) {
        presenter.mView?.onListFetched(t)
    }

}
