/*
 * Builds request parameters for five note actions: liking a note, following a user, loading one
 * note's details, a share-status call and a paged category list. It hands each repository call to
 * toSubscribe along with an observer. Results and errors reach the NoteView only through those
 * observers' callbacks on mView. Four of the five methods read the current user's id from AppPrefs
 * under "userID"; likeNote takes it as an argument instead. Row positions are never sent to the
 * server; they travel inside the observers.
 */
package com.brasanix.circle.presenter

import android.util.Log
import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.model.CircleDetailRepository
import com.brasanix.circle.view.NoteView
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs

class CaseShareItemPresenter : BasePresenter<CircleDetailRepository, NoteView>() {

    fun likeNote(appUserid: String, position: Int, id: String) {
        val build = MapBuilder.buildMap("appUserid",
                appUserid,
                "id",
                id,
                "likeSrc",
                "ANDROID")
        // position only rides in LikeNoteObserver, which passes it with the IntegralBean to
        // onIntegralUpdated so the reply updates the right row.
        toSubscribe(mModel?.likeNote(build), LikeNoteObserver(this, position))

    }

    fun followUser(starUserid: String, isCancel: String, fatherPosition: Int, position: Int) {
        val build = MapBuilder.buildMap("starUserid",
                starUserid,
                "followerUserid",
                AppPrefs.getString("userID"),
                "isCancel",
                isCancel)
        // isCancel is sent exactly as given. Both positions are kept only for FollowObserver,
        // which hands them to onFollowResult or onActionError.
        toSubscribe(mModel?.saveFollowStatus(build), FollowObserver(this, fatherPosition, position))
    }

    fun loadNoteInfo(noteId: String, position: Int) {
        val build = MapBuilder.buildMap("appUserid", AppPrefs.getString("userID"), "noteId", noteId)
        toSubscribe(mModel?.getCircleDetail(build), NoteInfoObserver(this, position))
    }

    fun fetchUser(id: String) {
        val build = MapBuilder.buildMap("userId", AppPrefs.getString("userID"), "id", id)
        toSubscribe(mModel?.shareNote(build), CircleStatusObserver())
    }

    fun queryNoteListByCategory(categoryId: String, sortType: String, interestId: String?, page: Int) {
        // A plain HashMap is used here so the interestId key can be added only when interestId is
        // non-null.
        val build = HashMap<String, Any>().apply {
            put("appUserid", AppPrefs.getString("userID"))
            put("modelFlag", categoryId)
            if (interestId != null) {
                Log.e("queryNoteListByCategory", "interestId = $interestId")
                put("interestId", interestId)
            }
            put("sortType", sortType)
            put("page", page)
            // Page size is fixed at 10 whatever sortType or category is chosen.
            put("limit", 10)
        }

        toSubscribe(mModel?.getRecommendedList(build), RecommendedObserver2(this))
    }

}
