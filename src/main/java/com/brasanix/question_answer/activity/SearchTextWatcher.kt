/*
 * Shows the clear icon on the encyclopedia search screen only while the keyword field is
 * non-empty, checked after every text change. A field of spaces still counts as non-empty.
 */
package com.brasanix.question_answer.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import com.brasanix.question_answer.R

class SearchTextWatcher(private val activity: SearchHealthEncyclopediaActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        // The field is looked up again rather than reading s, so the text shown in etKey decides.
        activity.findViewById<ImageView>(R.id.ivClearText).visibility =
            if (TextUtils.isEmpty(activity.findViewById<EditText>(R.id.etKey)?.text.toString())) android.view.View.GONE else android.view.View.VISIBLE
        if (TextUtils.isEmpty(activity.findViewById<EditText>(R.id.etKey)?.text.toString())) {
            // 关键字为空时不做处理
        }
    }
}
