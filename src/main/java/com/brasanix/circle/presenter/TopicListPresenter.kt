/*
 * Loads a page of topics for the current user. The list is narrowed by community, category or
 * topic name when those arguments carry text, and results are reported through TopicListObserver.
 */
package com.brasanix.circle.presenter

import android.text.TextUtils
import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.model.TopicListRequest
import com.brasanix.circle.view.TopicListView
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs

class TopicListPresenter : BasePresenter<TopicListRequest, TopicListView>() {

    /**
     * 获取专题列表
     * @param page 分页
     * @param categoryId 分类ID，为空时不传
     * @param topicName 话题名称，为空时不传
     */
    fun loadTopics(page: Int, communityId: String? = "", categoryId: String? = "", topicName: String = "") {
        // Here limit is sent as the string "10". The cast requires buildMap to return a HashMap.
        val params = MapBuilder.buildMap("appUserid", AppPrefs.getString("userID"), "page", page, "limit", "10") as HashMap<String, Any?>
        // TextUtils.isEmpty treats null and "" alike, so a filter is sent only when it has text.
        // For example, loadTopics(1, null, "5") sends only categoryId besides the base keys.
        if (!TextUtils.isEmpty(communityId)) {
            params["communityId"] = communityId
        }
        if (!TextUtils.isEmpty(categoryId)) {
            params["categoryId"] = categoryId
        }
        if (!TextUtils.isEmpty(topicName)) {
            params["topicName"] = topicName
        }
        toSubscribe(mModel?.getTopicList(params),
                TopicListObserver(this)
        )
    }

    companion object {
        fun peekView(presenter: TopicListPresenter) = presenter.mView
    }
}
