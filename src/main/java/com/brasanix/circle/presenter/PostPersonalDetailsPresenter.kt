/*
 * Drives a user's post page: paged dynamics of one user, likes, note collection and a share call.
 * Each method builds a MapBuilder map, mostly keyed by the current user id read from AppPrefs, and
 * subscribes an observer. The observers that take a position carry the list index back so the view
 * can update one row.
 */
package com.brasanix.circle.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.model.CirclePostRepository
import com.brasanix.circle.view.RecommendedView
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs

class PostPersonalDetailsPresenter: BasePresenter<CirclePostRepository, RecommendedView>() {
    companion object {
        fun viewOf(presenter: PostPersonalDetailsPresenter) = presenter.mView
    }

    fun loadDynamics(page: Int, dynamicUserId: String) {
        // Asks for 10 items per page of the given user's dynamics, sent with the current user's
        // id.
        val params = MapBuilder.buildMap("appUserid", AppPrefs.getString("userID"), "dynamicUserId", dynamicUserId, "page", page, "limit", 10)
        toSubscribe(mModel?.fetchRecommendedTopics(params), RecommendedObserver3(this))
    }

    fun likeNote(appUserid: String, position: Int, id: String) {
        // The liker's id comes from the caller rather than AppPrefs; likeSrc is fixed to ANDROID.
        val params = MapBuilder.buildMap("appUserid", appUserid, "id", id, "likeSrc", "ANDROID")
        toSubscribe(mModel?.likeNote(params), NoteLikeObserver(this, position))
    }

    fun loadNoteComments(noteId: String, position: Int) {
        val params = MapBuilder.buildMap("appUserid", AppPrefs.getString("userID"), "noteId", noteId)
        toSubscribe(mModel?.collectNote(params), NoteCommentObserver(this, position))
    }

    fun loadUser(id: String) {
        // Sends the model's shareNote request with the current user id under userId; its observer
        // gets no presenter reference.
        val params = MapBuilder.buildMap("userId", AppPrefs.getString("userID"), "id", id)
        toSubscribe(mModel?.shareNote(params), CircleStatusObserver())
    }
}
