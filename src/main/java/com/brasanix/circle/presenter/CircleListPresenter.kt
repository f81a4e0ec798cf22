/*
 * Loads the user's circle list page by page and lets the user leave a circle. Leaving a circle
 * goes through mModel, and RemoveCircleObserver then updates the row at the given position.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.bean.CircleListBean
import com.brasanix.circle.middleUI.list.ListPresenter
import com.brasanix.circle.model.CircleFeedRequest
import com.brasanix.circle.view.CirclePageListView
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs

class CircleListPresenter : ListPresenter<CircleFeedRequest, CirclePageListView, CircleListBean.ResultBean>() {
    /**
     * Builds the parameters for one page: the current user id from AppPrefs, the page number as
     * given, and a fixed limit of 10.
     */
    override fun createParams(page: Int): Map<String, Any> = MapBuilder.buildMap(
            "appUserid", AppPrefs.getString("userID"),
            "page", page,
            "limit", 10)

    fun leaveCircle(communityId: String, position: Int) {
        val params: Map<String, Any> = MapBuilder.buildMap("appUserid", AppPrefs.getString("userID"), "communityId", communityId)
        toSubscribe(mModel?.leaveCircle(params), RemoveCircleObserver(this, position))
    }

    companion object {
        fun peekView(presenter: CircleListPresenter) = presenter.mView
    }
}
