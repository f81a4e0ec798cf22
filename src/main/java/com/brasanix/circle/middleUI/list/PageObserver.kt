/*
 * Reports the outcome of one page request to the presenter's view. A result goes to onPageLoaded
 * with the page number captured at construction, and an error goes to onPageError after the base
 * observer handles it.
 */
package com.brasanix.circle.middleUI.list

import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.PageListBaseBean

class PageObserver<S> internal constructor(private val outer: ListPresenter<*, *, S>,
                                           private val page: Int) : ErrorHandlingObserver<PageListBaseBean<S>>() {
    override fun onError(t: Throwable) {
        super.onError(t)
        val view = ListPresenter.getView(outer)
        view?.onPageError(t)

    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun onNext(t: PageListBaseBean<S>) {
        val view = ListPresenter.getView(outer)
        view?.onPageLoaded(page, t)
    }


}
