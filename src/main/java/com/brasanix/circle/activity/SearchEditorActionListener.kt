/*
 * Runs a search when the keyboard's search action fires in the activity's edit field. It hides the
 * right-hand view, shows the back button, and passes the trimmed text to the activity's search.
 */
package com.brasanix.circle.activity

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.brasanix.circle.R

class SearchEditorActionListener(private val activity: SearchCircleActivity) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.findViewById<TextView>(R.id.right)?.visibility = View.GONE
            activity.findViewById<ImageView>(R.id.back)?.visibility = View.VISIBLE
            activity.findViewById<EditText>(R.id.edit).text.toString().trim().run {
                activity.search(this)
            }
            // True marks the search action as handled; any other action returns false and is left
            // to default handling.
            return true
        }
        return false
    }
}
