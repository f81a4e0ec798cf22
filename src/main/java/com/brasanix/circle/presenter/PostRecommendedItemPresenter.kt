/*
 * Builds request parameters for the recommended-feed screen and sends each request through the
 * CircleHomeRepository model with its own observer. Observers that take positions carry the list
 * indexes back with the response. The current user id is read from AppPrefs under "userID" on each
 * call rather than stored.
 */
package com.brasanix.circle.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.model.CircleHomeRepository
import com.brasanix.circle.view.PostRecommendedItemView
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs

/**
 * 获取用户推荐动态
 */
class PostRecommendedItemPresenter : BasePresenter<CircleHomeRepository, PostRecommendedItemView>() {

    /**
     * Requests one feed page of 10 posts for the stored user; page is passed through unchanged.
     */
    fun loadList(page: Int) {
        val params: Map<String, Any> = MapBuilder.buildMap(
            "appUserid", AppPrefs.getString("userID"),
            "page", page,
            "limit", 10
        )
        toSubscribe(mModel?.fetchRecommendedFeed(params),
            RecommendedListObserver3(this))
    }

    fun like(appUserid: String,position:Int,id: String) {
        val params: Map<String, Any> = MapBuilder.buildMap(
            "appUserid", appUserid,
            "id", id,
            "likeSrc", "ANDROID"
        )
        // The like is sent with likeSrc fixed to "ANDROID", and position travels to the observer.
        toSubscribe(mModel?.likeNote(params),PositionIntegralRecordObserver(this,position))
    }

    /**
     * The stored user is sent as follower of starUserid. isCancel is sent as given, and
     * fatherPosition and position go to PagedIntegralObserver unchanged.
     */
    fun follow(starUserid:String,isCancel:String,fatherPosition: Int,position: Int) {
        val params: Map<String, Any> = MapBuilder.buildMap(
            "starUserid", starUserid,
            "followerUserid", AppPrefs.getString("userID"),
            "isCancel", isCancel
        )
        toSubscribe(mModel?.saveFollowStatus(params),PagedIntegralObserver(this,fatherPosition,position))
    }

    fun removeNote(noteId:String,position: Int) {
        val params: Map<String, Any> = MapBuilder.buildMap(
            "appUserid", AppPrefs.getString("userID"),
            "noteId", noteId
        )
        toSubscribe(mModel?.collectNote(params),PositionJsonObserver(this,position))
    }

    fun loadUser(id: String) {
        val params: Map<String, Any> = MapBuilder.buildMap(
            "userId", AppPrefs.getString("userID"),
            "id", id
        )
        // The observer is built without a reference to this presenter.
        toSubscribe(mModel?.shareNote(params), CircleStatusObserver())
    }

    /**
     * Fetches a commend list page of 5 items, with focus sent as 0 and no user id.
     */
    fun loadRecommend(page: Int) {
        val params: HashMap<String, Any> = MapBuilder.buildMap(
            "page", page,
            "limit", 5,
            "focus", 0
        ) as HashMap<String, Any>
        toSubscribe(mModel?.fetchCommendList(params), CommendListObserver(this))
    }
}
