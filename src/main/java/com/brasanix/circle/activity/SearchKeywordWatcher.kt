/*
 * Keeps the search field's clear button in step with its text: after every edit, the button is
 * hidden when the keyword field is empty and shown otherwise. The other watcher callbacks do
 * nothing.
 */
package com.brasanix.circle.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.brasanix.circle.R

class SearchKeywordWatcher(var activity: SearchGoodsReviewActivity):TextWatcher{
    override fun afterTextChanged(p0: Editable?) {
        // The text is read from etKeyword rather than from p0.
        activity.findViewById<ImageView>(R.id.clearText).visibility = if (TextUtils.isEmpty(activity.findViewById<EditText>(R.id.etKeyword)?.text.toString())) View.GONE else View.VISIBLE
        if (!TextUtils.isEmpty(activity.findViewById<EditText>(R.id.etKeyword)?.text.toString())) {
        }
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }
}
