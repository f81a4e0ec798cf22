/*
 * Prepares the comment box when the user taps reply in the comments list. It records the target
 * comment, the optional child reply and the position on the activity for later sending. It sets
 * the hint to the target's nickname, restores any saved draft for that target, and hides the
 * picture section.
 */
package com.brasanix.circle.activity

import android.widget.EditText
import com.brasanix.circle.R
import com.brasanix.circle.bean.CommentBean
import com.brasanix.circle.bean.CommentChildBean
import com.brasanix.circle.fragment.CommentsListFragment

class CommentsListReplyListener( private val activity: CommentsListActivity) :
        CommentsListFragment.ItemClickListener {
    override fun onReply(position: Int, commentBean: CommentBean.ResultBean,
                         commentChildBean: CommentChildBean.ListBean?) {
        // These three fields stay set after this call, so whatever sends the reply reads them from
        // the activity.
        activity.replyComment = commentBean
        activity.replyChild = commentChildBean
        activity.replyIndex = position
        // A null child means a reply to a top-level comment. Otherwise the reply goes to the child
        // reply.
        if (activity.replyChild == null) {
            activity.findViewById<EditText>(R.id.commentsEdit).hint =
                    "回复:${activity.replyComment?.nickName}"
            // Drafts for top-level comments live in replyParams, keyed by the comment id as a
            // string. The text is only restored when a draft exists.
            activity.replyParams?.takeIf { activity.replyParams!!.containsKey(activity.replyComment?.id.toString()) }?.let {
                val value = activity.replyParams?.get(activity.replyComment?.id.toString())
                activity.findViewById<EditText>(R.id.commentsEdit).setText(value!!)
                // Places the cursor after the restored draft so typing continues at its end.
                activity.findViewById<EditText>(R.id.commentsEdit).setSelection(value.length)
            }
        } else {
            activity.findViewById<EditText>(R.id.commentsEdit).hint =
                    "回复:${activity.replyChild?.nickName}"
            // Drafts for child replies live in a separate map, commentParams, keyed by the child
            // id.
            activity.commentParams?.takeIf { activity.commentParams!!.containsKey(activity.replyChild?.id.toString()) }?.let {
                val value = activity.commentParams?.get(activity.replyChild?.id.toString())
                activity.findViewById<EditText>(R.id.commentsEdit).setText(value!!)
                activity.findViewById<EditText>(R.id.commentsEdit).setSelection(value.length)
            }
        }
        // Runs on both paths, so replying always hides the picture picker.
        activity.setPicSectionVisible(false)
    }
}
