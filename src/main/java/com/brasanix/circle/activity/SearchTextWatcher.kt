/*
 * Keeps the search screen in step with the text box after each edit. An empty box hides the clear
 * button, sets pageIndex to 1, and returns the current fragment to state or mode 1. A non-empty
 * box shows the button and reschedules the activity's searchRunnable on its handler.
 */
package com.brasanix.circle.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.brasanix.circle.R
import com.brasanix.circle.fragment.CircleSearchFragment
import com.brasanix.circle.fragment.TopicMoreItemFragment

class SearchTextWatcher(private val activity: CircleSearchActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        activity.findViewById<ImageView>(R.id.clearText).visibility = if (TextUtils.isEmpty(activity.findViewById<EditText>(R.id.edit)?.text.toString()))
            View.GONE
        else
            View.VISIBLE
        // The value 1 is used for an empty box; SearchTextRunnable sets 2 when it runs a search.
        if (TextUtils.isEmpty(activity.findViewById<EditText>(R.id.edit)?.text.toString())) {
            activity.pageIndex=1
            when(activity.getTabCompose().getCurrentFragment()){
                is CircleSearchFragment->{
                    (activity.getTabCompose().getCurrentFragment() as CircleSearchFragment).showState = 1
                }
                is TopicMoreItemFragment->{
                    (activity.getTabCompose().getCurrentFragment() as TopicMoreItemFragment).setMode(1)
                }
            }
        } else {
            // Debounce: run the search only after typing has paused
            if (activity.searchRunnable != null) {
                // Example: keys typed at 0, 300 and 500 ms each cancel the previous post, so the
                // search runs once, at 1300 ms.
                activity.handler.removeCallbacks(activity.searchRunnable)
            }
            // If searchRunnable is null there is nothing to remove, but it is still posted here.
            activity.handler.postDelayed(activity.searchRunnable, 800)
        }
    }

}
