/*
 * Starts a search on SearchHealthEncyclopediaActivity when the keyboard's search action fires,
 * storing the trimmed field text as the keyword before calling search. Other actions return false
 * and are not consumed.
 */
package com.brasanix.question_answer.activity

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.brasanix.question_answer.R

class SearchEditorActionListener(private val activity: SearchHealthEncyclopediaActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val s = activity.findViewById<EditText>(R.id.etKey).text.toString()
            activity.keyword = s.trim()
            activity.search()
            return true
        }
        return false
    }
}
