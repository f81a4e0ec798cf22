/*
 * Loads one page of details from DetailRepository for the given page and limit, and subscribes
 * DetailDataSubscriber, which reports to this presenter's DetailView.
 */
package com.brasanix.personal.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.personal.model.DetailRepository
import com.brasanix.personal.mvp.view.DetailView

class PagedListPresenter : BasePresenter<DetailRepository, DetailView>() {
    fun loadList(page: Int, limit: Int) {
        toSubscribe(mModel?.loadDetails(page, limit), DetailDataSubscriber(this))
    }
}
