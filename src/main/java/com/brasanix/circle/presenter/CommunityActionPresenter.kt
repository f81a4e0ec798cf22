/*
 * Sends community actions and topic feed queries for the CommunityActionView. Each method builds a
 * parameter map, mostly keyed by the stored userID preference, and picks a CircleMainRepository
 * call. It hands that call to toSubscribe together with a subscriber that reports back to this
 * presenter. Subscribers that take a position get the list index, so each result can be matched to
 * its row.
 */
package com.brasanix.circle.presenter

import android.text.TextUtils
import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.model.CircleMainRepository
import com.brasanix.circle.view.CommunityActionView
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs
import java.util.HashMap

class CommunityActionPresenter : BasePresenter<CircleMainRepository, CommunityActionView>() {

    fun likeDynamic(appUserid: String, position: Int, id: String) {
        // likeSrc is fixed to ANDROID, and this is the only request here that takes the user id as
        // an argument rather than reading it from AppPrefs.
        val params = MapBuilder.buildMap("appUserid", appUserid, "id", id, "likeSrc", "ANDROID")
        toSubscribe(mModel?.likeNote(params), CommunityActionLikeSubscriber(this, position))
    }

    fun loadTopicPosts(page : Int,topicName : String?){
        val params = MapBuilder.buildMap("appUserid", AppPrefs.getString("userID"), "page", page, "limit", 10) as HashMap
        // Every '#' is stripped, so a topic name of "#travel#" is sent as "travel"; an empty or
        // null name leaves the topicName key out of the request.
        if(!TextUtils.isEmpty(topicName)){
            params["topicName"] = topicName?.replace("#","")
        }
        toSubscribe(mModel?.fetchRecommendedPosts(params), RecommendedListSubscriber(this))
    }

    fun loadTopicHot(page : Int,topicName : String?){
        val params = MapBuilder.buildMap("appUserid", AppPrefs.getString("userID"), "page", page, "limit", 10) as HashMap
        if(!TextUtils.isEmpty(topicName)){
            params["topicName"] = topicName?.replace("#","")
        }
        toSubscribe(mModel?.fetchRecommendedTopics(params), RecommendedSubscriber2(this))
    }

    fun joinCommunity(communityId: String, position: Int) {
        val params = MapBuilder.buildMap("appUserid", AppPrefs.getString("userID"), "communityId", communityId)
        toSubscribe(mModel?.fetchCircleDetail(params), PageJsonSubscriber(this, position))
    }

    fun likeNote(noteId: String, position: Int) {
        val params = MapBuilder.buildMap("appUserid", AppPrefs.getString("userID"), "noteId", noteId)
        toSubscribe(mModel?.collectNote(params), ActionResultSubscriber(this, position))
    }

    fun loadUserInfo(id : String) {
        val params = MapBuilder.buildMap("userId", AppPrefs.getString("userID"),"id", id)
        toSubscribe(mModel?.shareNote(params), CircleStatusObserver())
    }

}
