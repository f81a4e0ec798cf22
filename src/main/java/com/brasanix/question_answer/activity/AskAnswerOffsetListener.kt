/*
 * Turns pull-to-refresh on in every pager fragment when the app bar is fully expanded (offset 0),
 * and off as soon as it starts to collapse (negative offset). The activity's isAppBarExpanded flag
 * remembers the last state, so the fragments are updated only when that state changes, not on
 * every offset event. Positive offsets are ignored.
 */
package com.brasanix.question_answer.activity

import android.support.design.widget.AppBarLayout
import com.brasanix.customviews.ControlViewPager
import com.brasanix.question_answer.R
import com.brasanix.question_answer.adapter.QAViewPageAdapter
import com.brasanix.question_answer.fragment.AskAnswerFragment

class AskAnswerOffsetListener(private val activity: AskAnswerActivity) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        when {
            verticalOffset == 0 -> {
                // Offset events arrive repeatedly while scrolling, so returning here keeps the
                // fragments from being updated again for an unchanged state.
                if (activity.isAppBarExpanded) {
                    return
                }
                activity.isAppBarExpanded = true
                val viewPage = activity.findViewById<ControlViewPager>(R.id.viewPage)
                val adapter = viewPage.adapter
                // The casts assume a QAViewPageAdapter whose pages are all AskAnswerFragment; any
                // other type throws ClassCastException.
                if (adapter != null) {
                    (adapter as QAViewPageAdapter).fragments?.forEach {
                        (it as AskAnswerFragment).setRefreshEnabled(true)
                    }
                }
            }
            verticalOffset < 0 -> {
                if (!activity.isAppBarExpanded) {
                    return
                }
                activity.isAppBarExpanded = false
                val viewPage = activity.findViewById<ControlViewPager>(R.id.viewPage)
                val adapter = viewPage.adapter
                if (adapter != null) {
                    (adapter as QAViewPageAdapter).fragments?.forEach {
                        (it as AskAnswerFragment).setRefreshEnabled(false)
                    }
                }
            }
        }
    }
}
