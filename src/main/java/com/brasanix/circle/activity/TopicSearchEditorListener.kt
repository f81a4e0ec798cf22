/*
 * Handles the keyboard search action in TopicSearchActivity. Blank input shows a toast and
 * consumes the event. Otherwise it hides the keyboard, passes the trimmed text to the activity's
 * fragment and sets that fragment's mode to 2. Other actions return false, so the TextView's
 * default handling runs.
 */
package com.brasanix.circle.activity

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.brasanix.circle.R
import com.brasanix.tools.util.ToastUtils

class TopicSearchEditorListener(private val activity: TopicSearchActivity) : TextView.OnEditorActionListener{

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if(actionId == EditorInfo.IME_ACTION_SEARCH){
            val editText = activity.findViewById<EditText>(R.id.edit)
            // Trims before checking, so input of only spaces, such as "   ", counts as empty.
            if(editText.text.toString().trim().isEmpty()){
                ToastUtils.showToast("请输入搜索内容")
                return true
            }
            activity.hideInputMethodManager()
            // If getFragment returns null, the search and the mode change are both skipped, but
            // the event is still consumed.
            activity.getFragment()?.let {
                val editText = activity.findViewById<EditText>(R.id.edit)
                it.search(editText.text.toString().trim())
            }
            activity.getFragment()?.setMode(2)
            return true
        }
        // Returning false lets the TextView handle non-search actions itself.
        return false
    }

}
