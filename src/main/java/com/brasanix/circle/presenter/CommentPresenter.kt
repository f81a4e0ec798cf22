/*
 * Builds a parameter map for each comment-screen request and passes the matching model call, with
 * its own observer, to toSubscribe. Most requests read the user ID from AppPrefs at call time.
 * likeTopic and submitComment instead use the appUserid their caller supplies. Six of the eight
 * requests give their observer this presenter; fetchUserInfo and reportComment use a
 * CircleStatusObserver built without it.
 */
package com.brasanix.circle.presenter

import android.text.TextUtils
import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.bean.ReleaseSubmitTopicBean
import com.brasanix.circle.model.CommentDetailRepository
import com.brasanix.circle.view.CommentsListView
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs

class CommentPresenter : BasePresenter<CommentDetailRepository, CommentsListView>() {

    // lets this presenter's observers reach the view
    fun accessView() = mView

    /**
     * 采纳回答
     */
    fun acceptAnswer(answerId: String) {
        val params = MapBuilder.buildMap(
                "answerId", answerId,
                "userId", AppPrefs.getString("userID")
        )
        toSubscribe(mModel?.getResult(params), CommentActionObserver(this))
    }

    fun fetchTopicDetail(id: String) {
        val params = MapBuilder.buildMap(
                "appUserid", AppPrefs.getString("userID"),
                "id", id
        )
        toSubscribe(mModel?.getCommentsDetail(params), CommentsListObserver(this))
    }

    fun likeTopic(appUserid: String, id: String) {
        val params = MapBuilder.buildMap(
                "appUserid", appUserid,
                "id", id,
                "likeSrc", "ANDROID"
        )
        // likeSrc is fixed to ANDROID, and the liker is the appUserid argument rather than the
        // stored user ID.
        toSubscribe(mModel?.likeNote(params), LikeIntegralSubscriber(this))
    }

    fun submitComment(
            appUserid: String, id: String,
            replyUserId: String, commentUserId: String, comment: String,
            commentType: String, commentId: String, commentPid: String,
            media: ArrayList<ReleaseSubmitTopicBean> = ArrayList()
    ) {
        // All seven string fields are always sent, even when empty; commentPid has no emptiness
        // check, unlike commentId below.
        val params = MapBuilder.buildMap(
                "appUserid", appUserid,
                "id", id,
                "replyUserId", replyUserId,
                "commentUserId", commentUserId,
                "comment", comment,
                "commentType", commentType,
                "commentPid", commentPid
        ) as HashMap<String, Any>
        // Media is attached only when at least one item is given, so the default empty list sends
        // no media key at all.
        if (media.size > 0) {
            params["media"] = media
        }
        // TextUtils.isEmpty treats "" as empty, so passing commentId = "" leaves the key out of
        // the request.
        if (!TextUtils.isEmpty(commentId)) {
            params["commentId"] = commentId
        }
        toSubscribe(mModel?.saveComment(params), SaveCommentObserver(this))
    }

    fun followUser(starUserid: String, isCancel: String) {
        val params = MapBuilder.buildMap(
                "starUserid", starUserid,
                "followerUserid", AppPrefs.getString("userID"),
                "isCancel", isCancel
        )
        toSubscribe(mModel?.saveFollowStatus(params), FollowUserObserver(this))
    }

    fun fetchNote(noteId: String) {
        val params = MapBuilder.buildMap(
                "appUserid", AppPrefs.getString("userID"),
                "noteId", noteId
        )
        toSubscribe(mModel?.collectNote(params), CommentObserver(this))
    }

    fun fetchUserInfo(id: String) {
        val params = MapBuilder.buildMap(
                "userId", AppPrefs.getString("userID"),
                "id", id
        )
        // The result goes to a CircleStatusObserver created without a reference to this presenter.
        toSubscribe(mModel?.shareNote(params), CircleStatusObserver())
    }

    fun reportComment(contentId: String, goodsCode: String, type: String, position: String = "", image: String = "") {
        val params = MapBuilder.buildMap(
                "appUserid", AppPrefs.getString("userID"),
                "contentId", contentId,
                "goodsCode", goodsCode,
                "type", type
        ) as HashMap<String, Any>
        // position and image default to "" and are sent only when non-empty; for example,
        // reportComment(c, g, t) sends just appUserid, contentId, goodsCode and type.
        if (!TextUtils.isEmpty(position)) {
            params["position"] = position
        }
        if (!TextUtils.isEmpty(image)) {
            params["image"] = image
        }
        toSubscribe(mModel?.getReport(params), CircleStatusObserver())
    }
}
