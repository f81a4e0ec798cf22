/*
 * Builds request maps for CollectView actions: paging collections, cancelling one, liking a note
 * and requesting a note's detail. Each request goes through toSubscribe with its own observer, and
 * the row actions pass their list position along.
 */
package com.brasanix.circle.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.model.CircleTopicRepository
import com.brasanix.circle.view.CollectView

class PostMyCollectPresenter : BasePresenter<CircleTopicRepository, CollectView>() {
    fun likeNote(appUserid: String, position: Int, id: String) {
        val map = com.brasanix.tools.params.MapBuilder.buildMap("appUserid", appUserid,
                "id", id, "likeSrc", "ANDROID")
        toSubscribe(mModel?.likeNote(map), IntegralTopicObserver(this, position))
    }

    fun loadCollections(page: Int) {
        // Each page holds ten items.
        val map = com.brasanix.tools.params.MapBuilder.buildMap("appUserid", com.brasanix.tools.prefs.AppPrefs.getString("userID"),
                "page", page, "limit", 10)
        toSubscribe(mModel?.fetchRecommendedUsers(map), CommunityRecommendObserver(this))
    }

    fun cancelCollect(noteId: String, position: Int) {
        // The signed-in user ID is sent twice, as updateBy and as appUserid, and isCancel is fixed
        // at "1". JsonResultObserver gets the position so the view can update that row.
        val map = com.brasanix.tools.params.MapBuilder.buildMap("updateBy", com.brasanix.tools.prefs.AppPrefs.getString("userID"),
                "isCancel", "1", "noteId", noteId, "appUserid", com.brasanix.tools.prefs.AppPrefs.getString("userID"))
        toSubscribe(mModel?.fetchCircleInfo(map), JsonResultObserver(this, position))
    }

    fun loadNoteDetail(id: String) {
        val map = com.brasanix.tools.params.MapBuilder.buildMap("userId", com.brasanix.tools.prefs.AppPrefs.getString("userID"), "id", id)
        toSubscribe(mModel?.shareNote(map), CircleStatusObserver())
    }
}
