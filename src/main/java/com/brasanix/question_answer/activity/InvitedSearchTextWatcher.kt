/*
 * Shows the clear icon on the invite search screen only while the keyword field holds text.
 * Whitespace alone counts as text, so a field containing " " still shows it.
 */
package com.brasanix.question_answer.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import com.brasanix.question_answer.R

class InvitedSearchTextWatcher(private val activity: SearchInvitedAnswerActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        activity.findViewById<ImageView>(R.id.ivClearText).visibility =
            if (TextUtils.isEmpty(activity.findViewById<EditText>(R.id.etKey)?.text.toString())) android.view.View.GONE else android.view.View.VISIBLE
    }
}
