/*
 * Saves a post and its topic for the TopicView through CommunityIntegralRepository; savePost sends
 * a map that the caller has already built, while saveTopic builds its own map.
 */
package com.brasanix.circle.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.bean.SavePostBean
import com.brasanix.circle.bean.TopicBean
import com.brasanix.circle.model.CommunityIntegralRepository
import com.brasanix.circle.view.TopicView
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs
import java.util.HashMap

class PostReleasePresenter : BasePresenter<CommunityIntegralRepository, TopicView>() {

    /**
     * The SavePostBean is not sent in the request; it is given to SavePostSubscriber along with
     * this presenter.
     */
    fun savePost(map: Map<String, Any?>, saveBean: SavePostBean) {
        toSubscribe(mModel?.savePost(map), SavePostSubscriber(this, saveBean))
    }

    fun saveTopic(topic: TopicBean) {
        val map = MapBuilder.buildMap("appUserid", AppPrefs.getString("userID")) as HashMap
        // a new topic is sent by name, an existing one by id
        if (topic.isAdd) {
            // Every '#' is removed before sending, so a topic name of "#food" is saved as "food".
            map["topicName"] = topic.topicName.replace("#", "")
            map["mainImgUrl"] = topic.mainImgUrl
        } else {
            map["topicId"] = topic.topicId
        }
        toSubscribe(mModel?.getJsonObject(map), TopicSaveObserver(this))
    }
}
