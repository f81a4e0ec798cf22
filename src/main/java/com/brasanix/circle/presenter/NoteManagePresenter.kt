/*
 * Handles the moderation actions on notes in a community: a status request, setting note flags,
 * liking, loading community info and paging the community's notes. Each method builds a map that
 * holds the current user id, calls one CircleFollowRepository method and sends the outcome to
 * HiddenTopicView. Some methods use a named observer and others use an inline
 * ErrorHandlingObserver. The position and tag values are passed back so the view can tell which
 * row and which action the reply belongs to.
 */
package com.brasanix.circle.presenter

import android.text.TextUtils
import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.api.ErrorHandlingObserver
import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.RecommendedBean
import com.brasanix.circle.model.CircleFollowRepository
import com.brasanix.circle.view.HiddenTopicView
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs

class NoteManagePresenter : BasePresenter<CircleFollowRepository, HiddenTopicView>() {
    fun loadNoteStatus(id: String) {
        val params = MapBuilder.buildMap(
                "userId", AppPrefs.getString("userID"),
                "id", id
        )
        // This uses the same userId/id map and the same repository method name as
        // NoteActionPresenter.shareNote, with CircleStatusObserver as the observer.
        toSubscribe(mModel?.shareNote(params), CircleStatusObserver())
    }

    /**
     * Every flag defaults to an empty string, and only non-empty flags are sent, so a caller
     * passes just the flags it changes. For example, updateNoteFlags(id, cid, isHide = "1",
     * position = 3, tag = 2) sends appUserid, communityId, id and isHide. Because position and tag
     * follow parameters that have defaults, they must be passed by name unless every argument
     * before them is given.
     */
    fun updateNoteFlags(id: String, communityId: String, isNotice: String = "", isGood: String = "", isHide: String = "",
                        isTopicTop: String = "", topicId: String = "", isTop: String = "", position: Int, tag: Int) {
        // The cast to HashMap lets the optional keys be added below. It throws ClassCastException
        // if buildMap returns a different Map implementation.
        val params = MapBuilder.buildMap(
                "appUserid", AppPrefs.getString("userID"),
                "communityId", communityId,
                "id", id
        ) as HashMap<String, Any>
        // TextUtils.isEmpty treats both null and "" as empty. These parameters are non-null
        // Strings, so only "" leaves a key out.
        if (!TextUtils.isEmpty(isNotice)) {
            params["isNotice"] = isNotice
        }
        if (!TextUtils.isEmpty(isGood)) {
            params["isGood"] = isGood
        }
        if (!TextUtils.isEmpty(isHide)) {
            params["isHide"] = isHide
        }
        // topicId is sent only together with isTopicTop, and it is sent even when it is empty.
        if (!TextUtils.isEmpty(isTopicTop)) {
            params["isTopicTop"] = isTopicTop
            params["topicId"] = topicId
        }
        if (!TextUtils.isEmpty(isTop)) {
            params["isTop"] = isTop
        }
        toSubscribe(mModel?.updateNoteFlags(params), object : ErrorHandlingObserver<IntegralBean>() {
            override fun onError(t: Throwable?) {
                super.onError(t)
                // On failure the view receives only the tag. The position is not passed.
                mView?.onItemAction(tag)
            }

            override fun onComplete() {
                super.onComplete()
            }

            override fun onNext(t: IntegralBean?) {
                // On success the reply is passed to the view together with both position and tag.
                mView?.onHideCancelled(t, position, tag)
            }

        })
    }

    fun loadCommunityInfo(communityId: String, position: Int) {
        val params = MapBuilder.buildMap(
                "appUserid", AppPrefs.getString("userID"),
                "communityId", communityId
        )
        // The reply goes to NoteStatusObserver, which is created with this presenter and the row
        // position.
        toSubscribe(mModel?.fetchCircleDetail(params), NoteStatusObserver(this, position))
    }

    fun likeNote(appUserid: String, position: Int, id: String) {
        val params = MapBuilder.buildMap(
                "appUserid", appUserid,
                "id", id,
                "likeSrc", "ANDROID"
        )
        toSubscribe(mModel?.likeNote(params), object : ErrorHandlingObserver<IntegralBean>() {
            override fun onError(t: Throwable?) {
                super.onError(t)
                // A failed like gives the view a callback that carries no arguments.
                mView?.onNoop()
            }

            override fun onComplete() {
                super.onComplete()
            }

            override fun onNext(t: IntegralBean?) {
                super.onNext(t)
                // The view receives the row position and the reply so it can update that row's
                // count.
                mView?.onUpdateTotal(position, t)
            }

        })
    }

    /**
     * The community's notes are paged 10 at a time for the current user.
     */
    fun loadCommunityNotes(page: Int, communityId: String) {
        val params = MapBuilder.buildMap(
                "appUserid", AppPrefs.getString("userID"),
                "communityId", communityId,
                "page", page,
                "limit", 10
        )
        toSubscribe(mModel?.fetchRecommendedPosts(params), object : ErrorHandlingObserver<RecommendedBean>() {
            override fun onNext(t: RecommendedBean?) {
                mView?.onDataLoaded(t)
            }

            override fun onError(t: Throwable?) {
                super.onError(t)
                // onError5 takes a non-null Throwable, so the error is asserted non-null here.
                mView?.onError5(t!!)
            }

            override fun onComplete() {
                super.onComplete()
            }

        })
    }
}
