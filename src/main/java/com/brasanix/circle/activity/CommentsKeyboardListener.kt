/*
 * Reacts to keyboard state changes on the comments screen. State -3 makes the input container
 * clickable and hides the auxiliary bar. State -2 makes it unclickable, shows the auxiliary bar,
 * saves the trimmed text as a draft, then clears and collapses the input. Drafts are kept per
 * target: replies to a child go into commentParams and replies to a comment go into replyParams,
 * both keyed by the target's id as a string; with neither target, the text goes into
 * pendingImages.
 */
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
        // Any state other than -3 or -2 is ignored.
        if (firstLevel.toInt() == -3) {
            activity.findViewById<KeyboardLayout>(R.id.editLl).isClickable = true
            activity.findViewById<View>(R.id.commentsEditAuxiliary).visibility = View
                    .GONE
        } else if (firstLevel.toInt() == -2) {
            activity.findViewById<KeyboardLayout>(R.id.editLl).isClickable = false
            activity.findViewById<View>(R.id.commentsEditAuxiliary).visibility = View
                    .VISIBLE
            val comment = activity.findViewById<EditText>(R.id.commentsEdit).text.toString().trim()
            // replyChild is checked before replyComment, so when both are set the draft goes only
            // into commentParams.
            if (activity.replyChild != null) {
                if (activity.commentParams == null) {
                    // The maps are created on first use, so they stay null until a draft is saved.
                    activity.commentParams = HashMap<String, String>()
                }
                if (!TextUtils.isEmpty(comment)) {
                    activity.commentParams?.put(activity.replyChild!!.id.toString(), comment)
                } else {
                    if (activity.commentParams?.containsKey(activity.replyChild!!.id.toString()) == true) {
                        activity.commentParams?.remove(activity.replyChild!!.id.toString())
                    }
                }
            } else if (activity.replyComment != null) {
                if (activity.replyParams == null) {
                    activity.replyParams = HashMap<String, String>()
                }
                if (!TextUtils.isEmpty(comment)) {
                    activity.replyParams?.put(activity.replyComment!!.id.toString(), comment)
                } else {
                    if (activity.replyParams?.containsKey(activity.replyComment!!.id.toString()) == true) {
                        activity.replyParams?.remove(activity.replyComment!!.id.toString())
                    }
                }
            } else {
                activity.pendingImages = comment
            }
            // Clearing comes after the draft is read; clearing first would turn every save into a
            // removal.
            activity.findViewById<EditText>(R.id.commentsEdit).setText("")
            // Besides clearing the text, the input is reset: calculation on the layout is turned
            // off, and the picture button, picture list and top line are hidden.
            activity.findViewById<KeyboardLayout>(R.id.editLl).setOpenCalculate(false)
            activity.findViewById<ImageView>(R.id.selectPic).visibility = View.GONE
            activity.findViewById<RecyclerView>(R.id.commentPicRecyclerView).visibility = View
                    .GONE
            activity.findViewById<View>(R.id.topLine).visibility = View.GONE
        }
    }
}
