/*
 * Opens a topic's detail, either by id or by name, and loads a topic's status. Both requests go
 * through toSubscribe on mModel.
 */
package com.brasanix.circle.presenter

import android.text.TextUtils
import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.model.TopicActionRequest
import com.brasanix.circle.view.TopicHomeView
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs

class TopicPresenter : BasePresenter<TopicActionRequest, TopicHomeView>() {
    /**
     * @param topicId 话题ID,如果通过话题名称搜索,则无
     * @param topicName 话题名称，只取第一个逗号前的部分并去掉#
     */
    fun addTopic(topicId: String?, topicName: String?) {
        // A name may hold several comma-separated tags. Only the first is used and every # is
        // stripped, so "#Cats,#Dogs" becomes "Cats".
        var name = topicName
        val params = MapBuilder.buildMap("appUserid", AppPrefs.getString("userID")) as HashMap<String, Any?>
        // topicId and topicName are each sent only if non-empty, so either one or both may be
        // present.
        if (!TextUtils.isEmpty(topicId)) {
            params["topicId"] = topicId
        }
        if (!TextUtils.isEmpty(name)) {
            // Inside this branch name is non-empty, so the !! below cannot fail.
            if (name?.indexOf(",") != -1) {
                name = name!!.split(",")[0]
            }
            params["topicName"] = name?.replace("#", "")
        }
        toSubscribe(mModel?.getTopicDetail(params), TopicObserver(this))
    }


    fun loadTopicDetail(topicId: String) {
        val params: Map<String, Any> = MapBuilder.buildMap("topicId", topicId)
        // The status result goes to a CircleStatusObserver that has no presenter reference.
        toSubscribe(mModel?.getTopicStatus(params), CircleStatusObserver())
    }

    companion object {
        fun peekView(presenter: TopicPresenter) = presenter.mView
    }
}
