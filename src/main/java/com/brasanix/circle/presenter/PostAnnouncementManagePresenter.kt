/*
 * Manages a community's posts by loading pages and by liking, removing, flagging and collecting
 * posts through the IntegralRepository model. Each method builds a parameter map and hands the
 * model's request, with its own subscriber, to toSubscribe. Position and tag values are stored in
 * the subscriber so the view can update the right row. Apart from likePost, which takes appUserid
 * from the caller, the user ID comes from AppPrefs.
 */
package com.brasanix.circle.presenter

import android.text.TextUtils
import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.model.IntegralRepository
import com.brasanix.circle.view.PostAnnouncementManageView
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs

class PostAnnouncementManagePresenter() : BasePresenter<IntegralRepository, PostAnnouncementManageView>() {
    // Lets the subscribers reach the attached view
    fun accessView() = mView

    fun likePost(appUserid:String,position:Int,id:String){
        val param = MapBuilder.buildMap("appUserid",appUserid
                ,"id",id
                ,"likeSrc","ANDROID")
        toSubscribe(mModel?.likeNote(param), IntegralSubscriber(this,position))
    }
    fun loadPosts(page: Int,communityId: String) {
        // Each page holds 10 posts, and page is passed through as given.
        val param = MapBuilder.buildMap("appUserid", AppPrefs.getString("userID"),"communityId",communityId,
                "page",page,"limit",10)
        toSubscribe(mModel?.getNoticeNotes(param), RecommendedSubscriber(this))
    }
    fun removePost(id: String,position:Int) {
        val param = MapBuilder.buildMap("appUserid", AppPrefs.getString("userID"),"id",id)
        toSubscribe(mModel?.deleteNote(param), ReplyJsonSubscriber(this,position))
    }
    fun setPostFlags(id: String,communityId: String,isNotice:String = "",
                     isGood:String = "",isHide:String = "",isTopicTop:String = "",
                     topicId: String = "",isTop:String = "",position:Int,tag:Int) {
        // The cast lets the optional flags below be added to the map; an empty string, the
        // default, leaves that flag out of the request.
        val param = MapBuilder.buildMap("appUserid", AppPrefs.getString("userID"),"communityId",communityId,
                "id",id) as HashMap<String, Any>
        if(!TextUtils.isEmpty(isNotice))param.put("isNotice",isNotice)
        if(!TextUtils.isEmpty(isGood))param.put("isGood",isGood)
        if(!TextUtils.isEmpty(isHide))param.put("isHide",isHide)
        // topicId is sent only together with isTopicTop, so a caller that sets isTopicTop must
        // supply it as well.
        if(!TextUtils.isEmpty(isTopicTop)) {
            param.put("isTopicTop", isTopicTop)
            param.put("topicId",topicId)
        }
        if(!TextUtils.isEmpty(isTop))param.put("isTop",isTop)
        toSubscribe(mModel?.updateNoteFlags(param), TopicFlagSubscriber(this,tag,position))
    }
    fun collectPost(id:String) {
        // Uses userId as the key instead of the appUserid used elsewhere here, and its
        // CircleStatusObserver is built without this presenter.
        val param = MapBuilder.buildMap("userId", AppPrefs.getString("userID"),"id",id)
        toSubscribe(mModel?.shareNote(param),CircleStatusObserver())
    }
}
