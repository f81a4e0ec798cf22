/*
 * Runs a paged circle search. searchCircles sends the search text with a fixed page size of 10,
 * and SearchObserver passes the resulting CircleSearchListBean or error to the view.
 */
package com.brasanix.circle.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.model.CircleSearchListRepository
import com.brasanix.circle.view.CircleSearchListView
import com.brasanix.tools.params.MapBuilder

class CircleSearchListPresenter: BasePresenter<CircleSearchListRepository, CircleSearchListView>() {
    fun searchCircles(page:Int, content:String){
        val params = MapBuilder.buildMap("content", content, "page", page, "limit",10)
        toSubscribe(mModel?.getCircleSearchList(params), SearchObserver(this))
    }
}
