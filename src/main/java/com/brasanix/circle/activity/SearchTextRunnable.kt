/*
 * Delayed search task for CircleSearchActivity. When the box holds text, it sets pageIndex to 2,
 * hands the trimmed text to the current tab's fragment, and switches that fragment into result
 * mode. SearchTextWatcher posts it once typing pauses.
 */
package com.brasanix.circle.activity

import android.text.TextUtils
import android.widget.EditText
import com.brasanix.circle.R
import com.brasanix.circle.fragment.CircleSearchFragment
import com.brasanix.circle.fragment.TopicMoreItemFragment

internal class SearchTextRunnable(private val activity: CircleSearchActivity) : Runnable {
    override fun run() {
        // The emptiness check uses the untrimmed text, so input made only of spaces still searches
        // with an empty trimmed query.
        if (!TextUtils.isEmpty(activity.findViewById<EditText>(R.id.edit)?.text.toString())) {
            activity.pageIndex=2
            // Only CircleSearchFragment and TopicMoreItemFragment respond. Any other current
            // fragment is left as it is.
            when(activity.getTabCompose().getCurrentFragment()){
                is CircleSearchFragment ->{
                    (activity.getTabCompose().getCurrentFragment() as CircleSearchFragment).search(activity.findViewById<EditText>(R.id.edit).text.toString().trim())
                    (activity.getTabCompose().getCurrentFragment() as CircleSearchFragment).showState = 2
                }
                is TopicMoreItemFragment->{
                    (activity.getTabCompose().getCurrentFragment() as TopicMoreItemFragment).search(activity.findViewById<EditText>(R.id.edit).text.toString().trim())
                    (activity.getTabCompose().getCurrentFragment() as TopicMoreItemFragment).setMode(2)
                }
            }
        }
    }

}
