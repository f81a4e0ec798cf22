/*
 * Switches pull-to-refresh on or off in every page of the view pager as the app bar opens or
 * collapses. A vertical offset of zero means fully expanded and enables refresh, while any
 * negative offset disables it. The activity's isAppBarExpanded flag records the last state
 * applied, so the pages are visited only when the state actually changes and not on every scroll
 * pixel.
 */
package com.brasanix.question_answer.activity

import android.support.design.widget.AppBarLayout
import com.brasanix.customviews.ControlViewPager
import com.brasanix.question_answer.R
import com.brasanix.question_answer.adapter.QAViewPageAdapter
import com.brasanix.question_answer.fragment.HealthEncyclopediaFragment

internal class AppBarOffsetListener(private val activity: HealthEncyclopediaActivity) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        when {
            verticalOffset == 0 -> {
                // Already expanded, so there is nothing to change; without this guard every
                // repeated zero offset would walk all the pages again.
                if (activity.isAppBarExpanded) return
                activity.isAppBarExpanded = true
                // 完全展开
                val viewpage = activity.findViewById<ControlViewPager>(R.id.viewPage)
                // Before the categories load, the pager has no adapter, and the safe call then
                // skips the toggle.
                viewpage.adapter?.run {
                    (this as QAViewPageAdapter).fragments?.forEach {
                        (it as HealthEncyclopediaFragment).setRefreshEnabled(true)
                    }
                }
            }
            verticalOffset < 0 -> {
                // Only the first negative offset after an expanded state gets past this check.
                if (!activity.isAppBarExpanded) return
                activity.isAppBarExpanded = false
                // 收缩
                val viewpage = activity.findViewById<ControlViewPager>(R.id.viewPage)
                viewpage.adapter?.run {
                    (this as QAViewPageAdapter).fragments?.forEach {
                        (it as HealthEncyclopediaFragment).setRefreshEnabled(false)
                    }
                }
            }
        }
    }
}
