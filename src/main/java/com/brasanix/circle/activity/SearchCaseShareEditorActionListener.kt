/*
 * On the keyboard search action, stores the trimmed etKeyword text as searchKeyword before calling
 * search(), then consumes the event. Any other action returns false, so the default handling goes
 * on.
 */
package com.brasanix.circle.activity

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.brasanix.circle.R

class SearchCaseShareEditorActionListener(private val activity: SearchCaseShareActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.searchKeyword = activity.findViewById<EditText>(R.id.etKeyword).text.toString().trim()
            activity.search()
            return true
        }
        return false
    }
}
