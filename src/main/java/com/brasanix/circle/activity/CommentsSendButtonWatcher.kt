/*
 * Keeps the comments send button in step with the input. After each text change, the trimmed
 * content decides whether send is clickable and which background it shows.
 */
package com.brasanix.circle.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.brasanix.circle.R

class CommentsSendButtonWatcher(private val activity: CommentsListActivity) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Reads the EditText itself and trims it, so input such as "   " counts as empty.
        val comment = activity.findViewById<EditText>(R.id.commentsEdit).text.toString().trim()
        // Empty text gets the e5e5e5 stroke background and an unclickable button; any other text
        // gets the main stroke background and becomes clickable.
        if (TextUtils.isEmpty(comment)) {
            activity.findViewById<TextView>(R.id.send).setBackgroundResource(
                    R.drawable
                            .cornors_e5e5e5_stroke4_p)
            activity.findViewById<TextView>(R.id.send).isClickable = false
        } else {
            activity.findViewById<TextView>(R.id.send).setBackgroundResource(
                    R.drawable
                            .cornors_main_stroke4_p)
            activity.findViewById<TextView>(R.id.send).isClickable = true
        }
    }
}
