/*
 * Passes topic search results requested by TopicSearchPresenter to its view with showSearchResult,
 * asserting that the bean is non-null, and reports failures through showError after the base
 * onError.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.TopicSearchListBean

class TopicSearchObserver : ErrorHandlingObserver<TopicSearchListBean>{

    private var mPresenter : TopicSearchPresenter

    constructor(owner : TopicSearchPresenter){
        mPresenter = owner
    }

    override fun onError(t: Throwable?) {
        super.onError(t)
        mPresenter.mView?.showError(t)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: TopicSearchListBean?) {
        mPresenter?.mView?.showSearchResult(t!!)
    }

}
