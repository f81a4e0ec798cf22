/*
 * Requests one page of the sorted commend list, 20 items at a time, and routes the response
 * through CommendListSubscriber back to this presenter's view.
 */
package com.brasanix.circle.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.model.CommendRequest
import com.brasanix.circle.view.SortedListView
import com.brasanix.tools.params.MapBuilder

class SortedListPresenter : BasePresenter<CommendRequest, SortedListView>() {

    // lets this presenter's observers reach the view
    fun accessView() = mView

    /**
     * Page and sortType pass through unchanged; for example, loadSortedPage(2, s) asks for page 2
     * with limit 20.
     */
    fun loadSortedPage(page: Int, sortType: String) {
        val params = MapBuilder.buildMap(
                "page", page,
                "limit", 20,
                "sortType", sortType
        ) as HashMap<String, Any>
        toSubscribe(mModel?.getCommendList(params), CommendListSubscriber(this))
    }

}
