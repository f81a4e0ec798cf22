package com.brasanix.circle.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.model.CircleSearchRepository2
import com.brasanix.circle.view.CircleListView8
import com.brasanix.tools.params.MapBuilder

class SearchPresenter2: BasePresenter<CircleSearchRepository2, CircleListView8>() {
    /**
     * Searches by content alone, ten items per page. No user id is sent.
     */
    fun searchCircles(page:Int, content:String){
        val params = MapBuilder.buildMap("content", content, "page", page, "limit",10)
        toSubscribe(mModel?.getCircleSearchList(params), SearchObserver(this))
    }
}
