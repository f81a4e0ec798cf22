/*
 * Drives one user's dynamic list: liking an entry, loading pages, deleting an entry, and a
 * share-status call. Each method builds a parameter map and calls one repository method through
 * the safe call on mModel. It then hands the result to toSubscribe with an observer. Like and
 * delete also pass the row position to their observers.
 */
package com.brasanix.circle.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.model.MyDynamicRepository
import com.brasanix.circle.view.CommunityListView
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs

class DynamicPresenter : BasePresenter<MyDynamicRepository, CommunityListView>() {

    fun likeDynamic(appUserid: String, position: Int, id: String) {
        val build = MapBuilder.buildMap("appUserid",
                appUserid,
                "id",
                id,
                "likeSrc",
                "ANDROID")
        // Uses the model's likeNote call, with the like source always set to "ANDROID".
        toSubscribe(mModel?.likeNote(build), LikeDynamicObserver(this, position))
    }

    fun loadDynamicList(page: Int, dynamicUserId: String) {
        val params = MapBuilder.buildMap("appUserid",
                AppPrefs.getString("userID"),
                "dynamicUserId",
                dynamicUserId,
                "page",
                page,
                "limit",
                10)

        // dynamicUserId selects whose entries are listed, while appUserid comes from prefs. Page
        // size is fixed at 10.
        toSubscribe(mModel?.fetchRecommendedTopics(params), RecommendedListObserver2(this))
    }

    fun deleteDynamic(id: String, position: Int) {
        val params = MapBuilder.buildMap("appUserid", AppPrefs.getString("userID"), "id", id)
        // Deletion goes through the model's deleteNote. The position travels only to
        // CommunityListObserver.
        toSubscribe(mModel?.deleteNote(params), CommunityListObserver(this, position))
    }

    fun queryStatus(id: String) {
        val params = MapBuilder.buildMap("userId", AppPrefs.getString("userID"), "id", id)
        toSubscribe(mModel?.shareNote(params), CircleStatusObserver())
    }
}
