/*
 * Copies a tapped history entry's trimmed text into the search box, moves the cursor to its end
 * and runs the search with that text.
 */
package com.brasanix.circle.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.brasanix.circle.R
import com.brasanix.tools.SafeClickListener

/**
 * 搜索页面历史搜索内容点击搜索关键词
 */
class SearchHistoryClickListener(private val mActivity: SearchCircleActivity):SafeClickListener(){
    override fun onClick(view: View?) {
        super.onClick(view)
        // The clicked view must be a TextView, otherwise the cast throws.
        mActivity.findViewById<EditText>(R.id.edit).setText((view as TextView).text.toString().trim())
        mActivity.findViewById<EditText>(R.id.edit).setSelection(
                mActivity.findViewById<EditText>(R.id.edit).text.toString().length)
        mActivity.search(view.text.toString().trim())
    }
}
