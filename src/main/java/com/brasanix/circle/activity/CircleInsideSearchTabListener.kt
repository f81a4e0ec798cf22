/*
 * Logs a tracked click when a tab is picked on the inside-search screen's tab strip, naming each
 * click with a localized string.
 */
package com.brasanix.circle.activity

import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.circle.R

class CircleInsideSearchTabListener(private val activity: CircleInsideSearchActivity) : OnTabSelectListener {
    override fun onTabSelect(position: Int) {
        when (position) {
            // Tabs 0 and 1 each log a click named by a string resource; other positions are not
            // tracked.
            0 -> {
                // The tab layout is looked up on every selection and must exist in the activity's
                // layout, or reading its context throws.
                Tracker.trackClick(activity.findViewById<SlidingTabLayout>(R.id.tabs).context.getString(
                        R.string.GroupSearchpage_content_tab))
            }
            1 -> {
                Tracker.trackClick(activity.findViewById<SlidingTabLayout>(R.id.tabs).context.getString(
                        R.string.GroupSearchpage_topic_tab))
            }
        }
    }

    /**
     * Tapping the tab that is already selected logs nothing.
     */
    override fun onTabReselect(position: Int) {
    }
}
