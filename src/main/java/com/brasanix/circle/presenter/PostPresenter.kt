/*
 * Handles post actions on the circle search screen: liking a post, searching circles, loading a
 * note and sending a note to collectNote. Each method builds a parameter map and subscribes a
 * repository call. Likes and collects carry the list position, which their observers pass on to
 * the view.
 */
package com.brasanix.circle.presenter

import android.text.TextUtils
import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.model.CircleSearchRepository
import com.brasanix.circle.view.PostSearchCircleView
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs

class PostPresenter : BasePresenter<CircleSearchRepository, PostSearchCircleView>() {
    /**
     * 点赞
     */
    fun likePost(appUserid: String, position: Int, id: String) {
        // likeSrc is always sent as ANDROID.
        val params: Map<String, Any> = MapBuilder.buildMap("appUserid", appUserid,
                "id", id,
                "likeSrc", "ANDROID")
        toSubscribe(mModel?.likeNote(params), LikeObserver(this, position))
    }

    /**
     * 加词条搜索
     */
    fun publishComment(page: Int, content: String, communityId: String = "") {
        // Sends a search with content, page and a fixed limit of 10. The cast requires buildMap to
        // return a HashMap, otherwise it throws ClassCastException.
        val params = MapBuilder.buildMap("content", content, "page", page, "limit", 10) as HashMap<String, Any>
        // communityId is added only when it is non-empty, so the default "" searches without it.
        if (!TextUtils.isEmpty(communityId)) {
            params["communityId"] = communityId
        }
        toSubscribe(mModel?.searchCircles(params), PostSearchObserver(this))
    }

    fun loadNote(id: String) {
        val params: Map<String, Any> = MapBuilder.buildMap("userId", AppPrefs.getString("userID"),
                "id", id)
        // CircleStatusObserver is built here without a presenter reference.
        toSubscribe(mModel?.shareNote(params), CircleStatusObserver())
    }

    fun deleteNote(noteId: String, position: Int) {
        val params: Map<String, Any> = MapBuilder.buildMap("appUserid", AppPrefs.getString("userID"),
                "noteId", noteId)
        // The note id goes to collectNote, and position is kept for PostOperateObserver.
        toSubscribe(mModel?.collectNote(params), PostOperateObserver(this, position))
    }

    companion object {

        fun peekView(presenter: PostPresenter) = presenter.mView
    }
}
