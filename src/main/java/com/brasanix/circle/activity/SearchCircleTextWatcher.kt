/*
 * Reacts to edits of the search box. It shows the clear icon only while the box has text, and when
 * the activity reports search mode with an empty box, it brings back the history list and hides
 * the results.
 */
package com.brasanix.circle.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.brasanix.circle.R

/**
 *监听搜索内容
 */
class SearchCircleTextWatcher(private val mActivity:SearchCircleActivity):TextWatcher{
    override fun afterTextChanged(s: Editable?) {
        mActivity.findViewById<ImageView>(R.id.clearText)
                .setVisibility(if (TextUtils.isEmpty(mActivity.findViewById<EditText>(R.id.edit)?.getText().toString())) View.GONE else View.VISIBLE)
        // Emptying the box leaves the results showing unless getSearchMode returns true.
        if (SearchCircleActivity.getSearchMode() && TextUtils.isEmpty(mActivity.findViewById<EditText>(R.id.edit)?.getText().toString())) {
            mActivity.findViewById<LinearLayout>(R.id.history).setVisibility(View.VISIBLE)
            mActivity.findViewById<RelativeLayout>(R.id.resultsView).setVisibility(View.GONE)
        }
    }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

}
