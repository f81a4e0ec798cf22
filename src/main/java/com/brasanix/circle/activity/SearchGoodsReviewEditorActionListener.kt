/*
 * Turns the keyboard's search key into a goods-review search: the trimmed keyword text is stored
 * on the activity, then its search runs.
 */
package com.brasanix.circle.activity

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.brasanix.circle.R

class SearchGoodsReviewEditorActionListener(private val activity: SearchGoodsReviewActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val editText = activity.findViewById<EditText>(R.id.etKeyword)
            // Trimmed, so input of spaces alone stores an empty keyword.
            activity.keyword = editText.text.toString().trim()
            activity.search()
            return true
        }
        // Other actions are not consumed, so the editor's default handling still runs.
        return false
    }

}
