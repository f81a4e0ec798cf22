/*
 * Builds query maps for loading, paging and liking comments on content, and hands each
 * CommentRepository request to a matching observer through toSubscribe. Every map sets the content
 * table to SNF. List queries use a page size of 10, while previews ask for 3. Optional filters are
 * added only when they are non-empty, so an empty string means the key is left out rather than
 * sent blank.
 */
package com.brasanix.circle.presenter

import android.text.TextUtils
import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.model.CommentRepository
import com.brasanix.circle.view.CommentView
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs
class ContentCommentPresenter : BasePresenter<CommentRepository, CommentView>() {

    /**
     * createTime and isEmp default to empty, in which case neither key is sent; for example,
     * loadComments(2, id) requests page 2 with limit 10 and no filters.
     */
    fun loadComments(page: Int, contentId: String, createTime: String = "", isEmp: String = "") {
        var params = MapBuilder.buildMap("contentId", contentId, "contentTable", "SNF", "page", page, "limit", 10) as HashMap<String, Any>

        if (!TextUtils.isEmpty(createTime)) {
            params.put("createTime", createTime)
        }

        if (!TextUtils.isEmpty(isEmp)) {
            params.put("isEmp", isEmp)
        }

        toSubscribe(mModel?.getCommentDetail(params), CommentSubscriber(this))
    }

    fun likeContent(referenceUserId: String, contentId: String, position: Int) {
        // The liking user is read from the stored userID preference rather than taken as a
        // parameter.
        var params = MapBuilder.buildMap("src", "ANDROID", "contentType", "SNF", "contentId", contentId, "userId", AppPrefs.getString("userID"), "referenceUserId", referenceUserId) as HashMap<String, Any>
        toSubscribe(mModel?.getCommentIntegral(params), PositionIntegralObserver(this, position))
    }

    /**
     * The row position travels with CommentChildSubscriber so the result can be tied to that row.
     */
    fun loadReplies(page: Int, pid: String, id: String, position: Int) {
        var params = MapBuilder.buildMap("page", page, "limit", 10, "pid", pid, "contentTable", "SNF", "id", id)
        toSubscribe(mModel?.getChildComments(params), CommentChildSubscriber(this, position))
    }

    fun loadPreviews(contentId: String) {
        // Always requests the first page with at most 3 comments.
        var params = MapBuilder.buildMap("contentId", contentId, "contentTable", "SNF", "page", 1, "limit", 3) as HashMap<String, Any>
        toSubscribe(mModel?.getCommentList(params), CommentListObserver(this))
    }

    fun loadCommentPage(page: Int, contentId: String, isEmp: String) {
        var params = MapBuilder.buildMap("contentId", contentId, "contentTable", "SNF", "page", page, "limit", 10) as HashMap<String, Any>
        if (!TextUtils.isEmpty(isEmp)) {
            params.put("isEmp", isEmp)
        }
        toSubscribe(mModel?.getCommentDetail(params), CommentPageObserver(this))
    }

    fun loadMore(page: Int, contentId: String, isEmp: String = "") {
        var params = MapBuilder.buildMap("contentId", contentId, "contentTable", "SNF", "page", page, "limit", 10) as HashMap<String, Any>
        if (!TextUtils.isEmpty(isEmp)) {
            params.put("isEmp", isEmp)
        }
        toSubscribe(mModel?.getReplyList(params), CommentTypeObserver(this, isEmp))
    }
}
