/*
 * Opens a reply to the parent comment, taken from the first entry of the screen's items. Nothing
 * happens while the list is empty, and that first entry must be a CommentBean or the cast throws.
 */
package com.brasanix.personal.activity

import android.view.View
import com.brasanix.personal.entry.CommentBean

class ParentCommentClickListener(private val activity: CommentDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        if(activity.items.size == 0) return
        val parenBean = activity.items[0] as CommentBean
        val replyType = activity.typeLabels[parenBean.id.toInt()]
        activity.commentDialog?.showWithComment(replyType,parenBean.id.toInt(),parenBean.nickName,0)
    }
}
