/*
 * Issues note and feed requests for one community. Most calls take the user ID stored under
 * "userID". Each model stream goes to an observer holding this presenter. Where a list row is
 * affected, the observer also holds that row's position, so the view can update the right item
 * when the response arrives.
 */
package com.brasanix.circle.presenter

import android.text.TextUtils
import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.model.CircleDataRepository
import com.brasanix.circle.view.CircleFeedView
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs

class NotePresenter : BasePresenter<CircleDataRepository, CircleFeedView>() {

    /**
     * Unlike the other calls, the user ID comes from the caller. likeSrc is always ANDROID. The
     * row position travels in LikeResultObserver.
     */
    fun likeTopic(appUserid:String,position:Int,id:String){
        val params = MapBuilder.buildMap("appUserid", appUserid,
                "id", id,"likeSrc", "ANDROID")
        toSubscribe(mModel?.likeNote(params),LikeResultObserver(this,position))
    }


    /**
     * Pages are 20 notes each. Example: page 2 sends page=2, limit=20 for the community.
     */
    fun loadNotes(page:Int, communityId:String){
        val params = MapBuilder.buildMap("appUserid", AppPrefs.getString("userID"),"communityId", communityId,"page", page,"limit", 20)
        toSubscribe(mModel?.fetchRecommendedList(params),RecommendedListObserver(this))
    }

    /**
     * Same parameters as loadNotes, but it reads fetchRecommendedFeed and reports through
     * RecommendedFeedObserver.
     */
    fun loadHotNotes(page:Int,communityId: String){
        val params = MapBuilder.buildMap("appUserid", AppPrefs.getString("userID"),"communityId", communityId,"page", page,"limit", 20)
        toSubscribe(mModel?.fetchRecommendedFeed(params),RecommendedFeedObserver(this))
    }

    /**
     * Sends only the community ID. The position is kept in CircleActionObserver for the reply.
     */
    fun loadCommunityNotes(communityId: String, position: Int) {
        val params = MapBuilder.buildMap("appUserid", AppPrefs.getString("userID"),
                "communityId", communityId)
        toSubscribe(mModel?.fetchCircleDetail(params), CircleActionObserver(this, position))
    }

    /**
     * The note goes out under the key noteId, while the other note calls use id.
     */
    fun collectNote(noteId: String, position: Int) {
        val params = MapBuilder.buildMap("appUserid", AppPrefs.getString("userID"),
                "noteId", noteId)
        toSubscribe(mModel?.collectNote(params), CircleFeedObserver(this, position))
    }

    /**
     * NoteResultSubscriber keeps the position so the deleted row can be handled on success.
     */
    fun deleteNote(id: String, position: Int) {
        val params = MapBuilder.buildMap("appUserid", AppPrefs.getString("userID"),"id", id)
        toSubscribe(mModel?.deleteNote(params), NoteResultSubscriber(this, position))
    }


    // Only the flags that are not empty are sent
    fun updateTopicFlags(id:String,communityId:String,isNotice:String ="",isGood:String="",isHide:String="",isTopicTop:String="",topicId:String="",isTop:String="",position:Int,tag:Int){
        // The cast needs buildMap to return a HashMap; any other map type throws
        // ClassCastException here. Example: isGood="1" with the other flags empty sends appUserid,
        // communityId, id and isGood.
        val params = MapBuilder.buildMap("appUserid", AppPrefs.getString("userID"), "communityId", communityId, "id", id) as HashMap<String,Any>
        if(!TextUtils.isEmpty(isNotice)){
            params["isNotice"] = isNotice
        }
        if(!TextUtils.isEmpty(isGood)){
            params["isGood"] = isGood
        }
        if(!TextUtils.isEmpty(isHide)){
            params["isHide"] = isHide
        }
        // topicId is added only together with isTopicTop, and then even when it is empty.
        if(!TextUtils.isEmpty(isTopicTop)){
            params["isTopicTop"] = isTopicTop
            params["topicId"] = topicId
        }
        if(!TextUtils.isEmpty(isTop)){
            params["isTop"] = isTop
        }
        // TagResultObserver keeps tag and position. Success reports both, and failure reports the
        // tag.
        toSubscribe(mModel?.updateNoteFlags(params),TagResultObserver(this,tag,position))
    }


    /**
     * This request names the user key userId instead of appUserid. Its result is only logged.
     */
    fun shareNote(id:String){
        val params = MapBuilder.buildMap("userId", AppPrefs.getString("userID"),"id", id)
        toSubscribe(mModel?.shareNote(params),CircleStatusObserver())
    }
}
