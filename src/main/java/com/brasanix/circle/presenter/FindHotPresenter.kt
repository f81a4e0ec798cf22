/*
 * Loads circle lists for the stored user through three model calls. Each call has its own
 * observer, which routes the result to a separate pair of view callbacks: load, more or refresh.
 * The page number is passed through unchanged.
 */
package com.brasanix.circle.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.model.CircleListRepository
import com.brasanix.circle.view.CircleListView
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs

class FindHotPresenter:BasePresenter<CircleListRepository,CircleListView>(){



    fun loadCircleList(page:Int){
        // The page size is fixed at 10 here; the other two loaders take it from the caller.
        // Example: page 3 sends page=3, limit=10.
        val params = MapBuilder.buildMap("appUserid", AppPrefs.getString("userID"),"page", page,"limit", 10)
        toSubscribe(mModel?.fetchCircleListByGroup(params),CircleListLoadObserver(this))
    }


    /**
     * Uses fetchCircleList, and the outcome reaches the view as onMoreSuccess or onMoreError.
     */
    fun loadCircleListWithLimit(page:Int,limit:Int){
        val params = MapBuilder.buildMap("appUserid", AppPrefs.getString("userID"),"page", page,"limit", limit)
        toSubscribe(mModel?.fetchCircleList(params),CircleListPageObserver(this))
    }


    /**
     * Uses fetchCircleListByType, and the outcome reaches the view as onRefreshSuccess or
     * onRefreshError.
     */
    fun loadJoinedCircles(page: Int,limit: Int){
        val params = MapBuilder.buildMap("appUserid", AppPrefs.getString("userID"),"page", page,"limit", limit)
        toSubscribe(mModel?.fetchCircleListByType(params),CircleListRefreshObserver(this))
    }
}
