/*
 * Runs a paged topic search, ten results per page, through TopicSearchRepository, and
 * TopicSearchObserver sends the results to the TopicSearchView.
 */
package com.brasanix.circle.presenter

import android.text.TextUtils
import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.model.TopicSearchRepository
import com.brasanix.circle.view.TopicSearchView
import com.brasanix.tools.params.MapBuilder
import java.util.HashMap

class TopicSearchPresenter : BasePresenter<TopicSearchRepository, TopicSearchView>() {

    fun searchTopics(page: Int, content: String, communityId: String = "") {
        val map = MapBuilder.buildMap("content", content, "page", page, "limit", 10) as HashMap
        // With the default empty communityId, the search is sent without that key.
        if (!TextUtils.isEmpty(communityId)) {
            map["communityId"] = communityId
        }
        toSubscribe(mModel?.getTopicSearchList(map), TopicSearchObserver(this))
    }
}
