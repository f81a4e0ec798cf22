/*
 * Pages topic lists according to listMode. Mode 2 searches by topic name through
 * TopicSearchSubscriber, and every other mode uses the base ListPresenter paging.
 * TopicSearchSubscriber reads refreshing and hot when it converts a search page, so set both
 * before calling loadPage.
 */
package com.brasanix.circle.presenter

import com.brasanix.circle.bean.TopicBean
import com.brasanix.circle.middleUI.list.ListPresenter
import com.brasanix.circle.model.TopicPageRequest
import com.brasanix.circle.view.StatusView
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs

class TopicMoreItemPresenter : ListPresenter<TopicPageRequest, StatusView, TopicBean>() {

    var listMode: Int = 0
    var refreshing: Boolean = false
    var hot: Boolean = false
    var categoryId: Int? = null
    var topicName: String = ""

    // lets this presenter's observers reach the view
    fun accessView() = mView

    override fun createParams(page: Int): Map<String, Any> {
        val params = MapBuilder.buildMap(
                "appUserid", AppPrefs.getString("userID"),
                "page", page,
                "limit", 10
        )
        // Mode 0 adds categoryId, even when it is null. Mode 2 adds topicName and flag = true.
        // Other modes, such as 1, send only the user ID, page and limit 10.
        if (listMode == 0) {
            params["categoryId"] = categoryId
        } else if (this.listMode == 2) {
            params.put("topicName", topicName)
            params.put("flag", true)
        }
        return params
    }

    override fun loadPage(page: Int) {
        if (listMode == 2) {
            // The page number travels with the subscriber so that onPageLoaded can name it.
            toSubscribe(mModel?.getTopicSearch(createParams(page)), TopicSearchSubscriber(this, page))
        } else {
            super.loadPage(page)
        }
    }

    fun loadUserTopics() {
        val params = LinkedHashMap<String, Any>()
        val userID = AppPrefs.getString("userID")
        params["appUserid"] = userID
        toSubscribe(mModel?.getTopicOperation(params), StatusObserver(this))
    }

    fun reset() {
        mModel?.clear()
        mView?.clearList()
    }
}
