/*
 * Loads circle lists in three ways, each with its own repository call and observer. loadCircleList
 * and loadCircles send the user id and a page. loadCircles also lets the caller choose the limit.
 * loadCategoryList filters by category. Each observer reports to a different view callback, so the
 * view can tell which load finished or failed.
 */
package com.brasanix.circle.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.model.CircleQueryRepository
import com.brasanix.circle.view.LabelCircleView
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs

class LabelCirclePresenter : BasePresenter<CircleQueryRepository, LabelCircleView>() {


    fun loadCircleList(page: Int = 1) {
        val build = MapBuilder.buildMap("appUserid",
                AppPrefs.getString("userID"),
                "page", page,
                "limit", 10)
        toSubscribe(mModel?.fetchCircleListPage(build), LabelCircleListObserver(this))
    }


    /**
     * Same parameter shape as loadCircleList, but with a caller-chosen limit and a different
     * repository call and observer.
     */
    fun loadCircles(page: Int = 1, limit: Int = 10) {
        val params = MapBuilder.buildMap("appUserid", AppPrefs.getString("userID"),
                "page", page, "limit", limit)
        toSubscribe(mModel?.fetchCircleListSecond(params), CircleListPagedObserver(this))
    }

    /**
     * categoryId follows a defaulted page, so callers must name it or pass page too. No user id is
     * sent.
     */
    fun loadCategoryList(page: Int = 1, categoryId: String) {
        val params = MapBuilder.buildMap("categoryId", categoryId, "page", page, "limit", 10)
        toSubscribe(mModel?.fetchCircleQuery(params), CategoryListObserver(this))
    }
}
