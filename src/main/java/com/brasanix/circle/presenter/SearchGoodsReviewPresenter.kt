/*
 * Sends share, like and publish requests for a review screen, each as a MapBuilder map subscribed
 * with an observer. Likes carry the list position into InterestLikeObserver so the view can update
 * that row, and publishing routes its result through RecommendedDetailObserver.
 */
package com.brasanix.circle.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.model.CircleInfoRepository
import com.brasanix.circle.view.RecommendedDetailView
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs

class SearchGoodsReviewPresenter: BasePresenter<CircleInfoRepository, RecommendedDetailView>() {
    companion object {
        fun viewOf(presenter: SearchGoodsReviewPresenter) = presenter.mView
    }
    /**
     * Uses the current user id from AppPrefs; CircleStatusObserver is built without this
     * presenter.
     */
    fun loadInterestDetail(id: String) {
        val params = MapBuilder.buildMap("userId", AppPrefs.getString("userID"), "id", id)
        toSubscribe(mModel?.shareNote(params), CircleStatusObserver())
    }

    fun likeInterest(appUserid: String, position: Int, id: String) {
        // The appUserid is supplied by the caller, whereas loadInterestDetail reads the id from
        // AppPrefs.
        val params = MapBuilder.buildMap("appUserid", appUserid, "id", id, "likeSrc", "ANDROID")
        toSubscribe(mModel?.likeNote(params), InterestLikeObserver(this, position))
    }

    /**
     * Sends the content, the interest id array, the current user id, isRecommend 1 and paging with
     * a limit of 10 in one map, through the model's getRecommendedTopics.
     */
    fun publishNote(content: String, page: Int, noteInterestRelationList: IntArray) {
        // The model call takes a HashMap.
        val params = MapBuilder.buildMap("content", content, "noteInterestRelationList", noteInterestRelationList,
            "userId", AppPrefs.getString("userID"), "isRecommend", 1, "page", page, "limit", 10) as HashMap<String, Any>
        toSubscribe(mModel?.getRecommendedTopics(params), RecommendedDetailObserver(this))
    }
}
