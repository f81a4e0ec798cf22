/*
 * Loads a comment, loads its replies and posts a new comment through CommentRepository. Each call
 * subscribes the repository's Flowable with an observer that keeps this presenter, so results
 * reach mView. The reply and submit observers also carry the list position or child bean that the
 * view needs back.
 */
package com.brasanix.personal.presenter

import android.text.TextUtils
import com.miteria.common.baseUI.BasePresenter
import com.brasanix.personal.entry.ChildCommentBean
import com.brasanix.personal.model.CommentRepository
import com.brasanix.personal.mvp.view.CommentView
import com.brasanix.tools.params.MapBuilder

class CommentPresenter : BasePresenter<CommentRepository, CommentView>() {
    fun loadComment(commentId: String) {
        toSubscribe(mModel?.loadCommentInfo(commentId), CommentInfoObserver(this))
    }

    /**
     * position is not sent to the repository; it rides on the observer so onReplyList can tell the
     * view which item the replies belong to.
     */
    fun loadReplies(params: Map<String, Any>, position: Int) {
        toSubscribe(mModel?.loadCommentReplies(params), CommentReplyListObserver(this, position))
    }

    fun submitComment(appUserid: String,
                      id: String,
                      replyUserId: String,
                      commentUserId: String,
                      comment: String,
                      commentType: String,
                      commentId: String,
                      commentPid: String,
                      child: ChildCommentBean) {
        // The cast to HashMap lets the optional commentId key be added below, and it succeeds only
        // if buildMap returns a HashMap.
        val params = MapBuilder.buildMap("appUserid", appUserid,
                "id", id,
                "replyUserId", replyUserId,
                "commentUserId", commentUserId,
                "comment", comment,
                "commentType", commentType,
                "commentPid", commentPid) as HashMap<String, Any>
        // commentId is only sent when replying to an existing comment
        if (!TextUtils.isEmpty(commentId))
            params["commentId"] = commentId
        // child is not part of the request; SaveCommentObserver hands it back to the view together
        // with the save result.
        toSubscribe(mModel?.saveComment(params), SaveCommentObserver(this, child))
    }
}
