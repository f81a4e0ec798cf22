/*
 * Turns text sent from a comment dialog into a reply on the comment detail screen. onSend builds a
 * ChildCommentBean for the current user from AppPrefs, looks up the tapped item by position, and
 * passes both to the activity's presenter. onEdit keeps unsent text in typeLabels keyed by comment
 * id, and onSend removes that draft.
 */
package com.brasanix.personal.activity

import com.brasanix.personal.dialog.CommentDialog
import com.brasanix.personal.entry.ChildCommentBean
import com.brasanix.personal.entry.CommentBean
import com.brasanix.personal.presenter.CommentPresenter
import com.brasanix.tools.prefs.AppPrefs

class CommentReplyListener(private val detailActivity: CommentDetailActivity) : CommentDialog.CommentListener {

    /**
     * The item at position decides the reply's target. A CommentBean is a top-level comment, and a
     * ChildCommentBean is a reply inside one.
     */
    override fun onSend(text: String?, commentId: Int, position: Int) {
        val itemBean = detailActivity.items[position]
        val childBean = ChildCommentBean()
        childBean.nickName = AppPrefs.getString("user_nickname")
        childBean.userId = AppPrefs.getString("userID")
        childBean.content = text
        // isEmp becomes "2" when the reference user id matches the stored userID and "0"
        // otherwise.
        if (childBean.getReferenceUserId() == AppPrefs.getString("userID")) {
            childBean.isEmp = "2"
        } else {
            childBean.isEmp = "0"
        }

        if (itemBean is CommentBean) {
            val presenter: CommentPresenter? = detailActivity.presenter
            if (presenter != null) {
                // When the presenter is null the request is skipped, but the bean fields below and
                // the draft removal still run.
                presenter.submitComment(
                    detailActivity.comment?.getReferenceUserId()!!,
                    detailActivity.comment?.getContentId().toString(),
                    detailActivity.comment?.getUserId()!!,
                    AppPrefs.getString("userID"),
                    text!!,
                    "1",
                    itemBean.getId().toString(),
                    itemBean.getId().toString(),
                    childBean
                )
            }
            // Replying to a top-level comment makes its id the new reply's pid.
            childBean.pid = itemBean.getId()
            childBean.referenceUserNickName = itemBean.getNickName()
        } else if (itemBean is ChildCommentBean) {
            val presenter: CommentPresenter? = detailActivity.presenter
            if (presenter != null) {
                // The third argument is the child author's userId, not the post owner's, and the
                // child's own id and pid are passed.
                presenter.submitComment(
                    detailActivity.comment?.getReferenceUserId()!!,
                    detailActivity.comment?.getContentId().toString(),
                    itemBean.userId!!,
                    AppPrefs.getString("userID"),
                    text!!,
                    "1",
                    itemBean.id,
                    itemBean.getPid(),
                    childBean
                )
            }
            // Replies to a child reuse its pid, so they stay under the same top-level comment.
            childBean.pid = itemBean.getPid()
            childBean.referenceUserNickName = itemBean.getNickName()
        }
        // Drops the draft that onEdit saved for this comment once it has been sent.
        detailActivity.typeLabels.remove(commentId)
    }

    override fun onEdit(text: String?, commentId: Int, position: Int) {
        detailActivity.typeLabels.put(commentId, text!!)
    }

}
