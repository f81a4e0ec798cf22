/*
 * Sends the home-feed requests to HomeRecommendedRepository. Each method builds a parameter map,
 * chooses one repository call and pairs it with its own observer before passing both to
 * toSubscribe. Most methods read the user id from AppPrefs at call time, but likeNote takes it
 * from the caller, and shareNote sends it under the key userId instead of appUserid. Observers
 * that are built with a position let the view refresh a single list row.
 */
package com.brasanix.circle.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.model.HomeRecommendedRepository
import com.brasanix.circle.view.CircleFollowView
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs

class NoteActionPresenter : BasePresenter<HomeRecommendedRepository, CircleFollowView>() {
    fun likeNote(appUserid: String, position: Int, id: String) {
        val params = MapBuilder.buildMap(
                "appUserid", appUserid,
                "id", id,
                "likeSrc", "ANDROID"
        )
        toSubscribe(mModel?.likeNote(params), IntegralResultObserver(this, position))
    }

    fun toggleFollow(id: String, type: String) {
        val params = MapBuilder.buildMap(
                "appUserid", AppPrefs.getString("userID"),
                "targetId", id,
                "type", if (type == "user") 0 else 1
        )
        toSubscribe(mModel?.saveUserTarget(params), CircleStatusObserver())
    }

    fun loadUserInfo() {
        val params = MapBuilder.buildMap(
                "appUserid", AppPrefs.getString("userID")
        )
        toSubscribe(mModel?.getFollowAnswers(params), HomeFollowAnswerObserver(this))
    }

    fun loadNoteList(page: Int, scanType: String) {
        val params = MapBuilder.buildMap(
                "appUserid", AppPrefs.getString("userID"),
                "page", page,
                "scanType", scanType,
                "limit", 10
        )
        toSubscribe(mModel?.getRecommendedList(params), FollowRecommendObserver(this))
    }

    fun loadHomeTopics() {
        // This call takes no parameters, so no map is built.
        toSubscribe(mModel?.getFollowShops(), FollowShopObserver(this))
    }

    fun loadUserProfile() {
        val params = MapBuilder.buildMap(
                "appUserid", AppPrefs.getString("userID")
        )
        toSubscribe(mModel?.getDynamicInfo(params), DynamicInfoObserver(this))
    }

    fun loadNoteDetail(noteId: String, position: Int) {
        val params = MapBuilder.buildMap(
                "appUserid", AppPrefs.getString("userID"),
                "noteId", noteId
        )
        // The position is handed to the observer so that the refreshed state can be matched to its
        // row.
        toSubscribe(mModel?.getCircleDetail(params), NoteStateObserver(this, position))
    }

    fun shareNote(id: String) {
        val params = MapBuilder.buildMap(
                "userId", AppPrefs.getString("userID"),
                "id", id
        )
        toSubscribe(mModel?.shareNote(params), CircleStatusObserver())
    }
}
