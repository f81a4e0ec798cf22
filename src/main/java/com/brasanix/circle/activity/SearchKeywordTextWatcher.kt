/*
 * Shows the clearText icon only while etKeyword holds text, rechecking after every edit. An empty
 * field sets it to GONE and any character makes it VISIBLE. The before and during change callbacks
 * do nothing.
 */
package com.brasanix.circle.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.brasanix.circle.R

class SearchKeywordTextWatcher(private val activity: SearchCaseShareActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        activity.findViewById<ImageView>(R.id.clearText).visibility = if (TextUtils.isEmpty(activity.findViewById<EditText>(R.id.etKeyword)?.text.toString())) View.GONE else View.VISIBLE
        if (!TextUtils.isEmpty(activity.findViewById<EditText>(R.id.etKeyword)?.text.toString())) {
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

}
