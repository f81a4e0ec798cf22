/*
 * Builds paged request parameters for circle lists and passes the model's request, with an
 * observer holding this presenter, to toSubscribe. Category pages always ask for 10 items;
 * followed pages read the user ID from AppPrefs on each call and let the caller choose the limit,
 * which defaults to 10.
 */
package com.brasanix.circle.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.model.CircleQueryRequest
import com.brasanix.circle.view.CircleListTwoView
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs

class CircleListTwoPresenter : BasePresenter<CircleQueryRequest, CircleListTwoView>() {

    // lets this presenter's observers reach the view
    fun accessView() = mView

    fun loadPageByCategory(page: Int, categoryId: String) {
        val params = MapBuilder.buildMap(
                "categoryId", categoryId,
                "page", page,
                "limit", 10
        )
        toSubscribe(mModel?.getCircleSearch(params), CircleObserver(this))
    }

    fun loadFollowPage(page: Int, limit: Int = 10) {
        val params = MapBuilder.buildMap(
                "appUserid", AppPrefs.getString("userID"),
                "page", page,
                "limit", limit
        )
        toSubscribe(mModel?.getCircleList(params), CircleSubObserver(this))
    }

}
