package com.brasanix.circle.activity

import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.brasanix.circle.R
import com.brasanix.customviews.KeyboardLayout
import java.util.HashMap

class CommentsKeyboardListener(private val activity: CommentsListActivity) : KeyboardLayout.OnKeyboardStateListener {
    override fun onKeyboardState(firstLevel: Byte) {
        // -3 makes the edit layout clickable and hides the auxiliary view; -2 saves the draft and
        // resets the input.
        if (firstLevel.toInt() == -3) {
            activity.findViewById<KeyboardLayout>(R.id.editLl).isClickable = true
            activity.findViewById<View>(R.id.commentsEditAuxiliary).visibility = View
                    .GONE
        } else if (firstLevel.toInt() == -2) {
            activity.findViewById<KeyboardLayout>(R.id.editLl).isClickable = false
            activity.findViewById<View>(R.id.commentsEditAuxiliary).visibility = View
                    .VISIBLE
            // Trimmed, so whitespace-only input counts as empty and deletes any saved draft.
            val comment = activity.findViewById<EditText>(R.id.commentsEdit).text.toString().trim()
            // A reply child wins over a reply comment; drafts are keyed by that target's id
            // string.
            if (CommentsListActivity.getReplyChild(activity) != null) {
                if (CommentsListActivity.getCommentParams(activity) == null) {
                    CommentsListActivity.setCommentParams(activity, HashMap<String, String>())
                }
                if (!TextUtils.isEmpty(comment)) {
                    CommentsListActivity.getCommentParams(activity)?.put(CommentsListActivity.getReplyChild(activity)!!.id.toString(), comment)
                } else {
                    if (CommentsListActivity.getCommentParams(activity)?.containsKey(CommentsListActivity.getReplyChild(activity)!!.id.toString()) == true) {
                        CommentsListActivity.getCommentParams(activity)?.remove(CommentsListActivity.getReplyChild(activity)!!.id.toString())
                    }
                }
            } else if (CommentsListActivity.getReplyComment(activity) != null) {
                if (CommentsListActivity.getReplyParams(activity) == null) {
                    CommentsListActivity.setReplyParams(activity, HashMap<String, String>())
                }
                if (!TextUtils.isEmpty(comment)) {
                    CommentsListActivity.getReplyParams(activity)?.put(CommentsListActivity.getReplyComment(activity)!!.id.toString(), comment)
                } else {
                    if (CommentsListActivity.getReplyParams(activity)?.containsKey(CommentsListActivity.getReplyComment(activity)!!.id.toString()) == true) {
                        CommentsListActivity.getReplyParams(activity)?.remove(CommentsListActivity.getReplyComment(activity)!!.id.toString())
                    }
                }
            } else {
                // With no reply target, the text is handed to setPendingImages.
                CommentsListActivity.setPendingImages(activity, comment)
            }
            // Cleared only after the text was read above; clearing first would save an empty
            // draft.
            activity.findViewById<EditText>(R.id.commentsEdit).setText("")
            activity.findViewById<KeyboardLayout>(R.id.editLl).setOpenCalculate(false)
            activity.findViewById<ImageView>(R.id.selectPic).visibility = View.GONE
            activity.findViewById<RecyclerView>(R.id.commentPicRecyclerView).visibility = View
                    .GONE
            activity.findViewById<View>(R.id.topLine).visibility = View.GONE
        }
    }
}
