/*
 * Loads recommended notes for one category ten per page, and sends like, shareNote and collectNote
 * requests. Each request is paired with its own observer, and the like result carries the row
 * position.
 */
package com.brasanix.circle.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.model.RecommendRepository
import com.brasanix.circle.view.ClassificationView
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs

class ClassificationPresenter : BasePresenter<RecommendRepository, ClassificationView>() {

    fun loadCategory(page: Int,categoryId: String) {
        val maps = MapBuilder.buildMap("page", page, "limit", 10
                , "appUserid", AppPrefs.getString("userID"),"categoryId",categoryId) as HashMap<String, Any>
        toSubscribe(mModel?.getRecommendedList(maps), RecommendedObserver4(this))

    }

    /**
     * appUserid comes from the caller rather than AppPrefs, likeSrc is fixed to "ANDROID", and
     * position travels only with the observer.
     */
    fun likeItem(appUserid: String, position: Int, id: String) {
        val maps = MapBuilder.buildMap("appUserid", appUserid
                , "id", id, "likeSrc", "ANDROID")
        toSubscribe(mModel?.likeNote(maps), ClassificationLikeObserver(this, position))

    }

    /**
     * Sends shareNote with the current user id; CircleStatusObserver gets no reference to this
     * presenter.
     */
    fun removeItem(id: String) {
        val maps = MapBuilder.buildMap("userId", AppPrefs.getString("userID")
                , "id", id)
        toSubscribe(mModel?.shareNote(maps), CircleStatusObserver())
    }

    /**
     * The collectNote response goes to RecommendedActionObserver with no position.
     */
    fun loadNote(noteId: String) {
        val maps = MapBuilder.buildMap("appUserid", AppPrefs.getString("userID")
                , "noteId", noteId)
        toSubscribe(mModel?.collectNote(maps), RecommendedActionObserver(this))
    }
}
