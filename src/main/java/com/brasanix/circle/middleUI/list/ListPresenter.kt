/*
 * For a requested page, loadPage gets the request parameters from the subclass, fetches that page
 * from the model and subscribes a PageObserver that hands the outcome to the view.
 */
package com.brasanix.circle.middleUI.list

import com.miteria.common.baseUI.BasePresenter

abstract class ListPresenter<M : BasePageListRepository<*, S>, V : PageListView<S>, S> : BasePresenter<M, V>() {
    open fun loadPage(page: Int) {
        toSubscribe(mModel?.getPageList(createParams(page)), PageObserver<S>(this, page))
    }

    abstract fun createParams(page: Int): Map<String, Any>

    companion object {
        fun <S> getView(presenter: ListPresenter<*, *, S>): PageListView<S>? {
            return presenter.mView as PageListView<S>?
        }
    }

}
