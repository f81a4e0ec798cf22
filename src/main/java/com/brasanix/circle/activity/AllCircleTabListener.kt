/*
 * Records a click analytics event when the first or second tab of the all-circle screen is
 * selected, using a localized string as the event name; other positions and reselecting a tab
 * record nothing.
 */
package com.brasanix.circle.activity

import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.circle.R

class AllCircleTabListener(private val activity: AllCircleActivity) : OnTabSelectListener {

    override fun onTabReselect(position: Int) {

    }

    override fun onTabSelect(position: Int) {
        // Position 0 and position 1 each map to their own string resource, and the tab layout is
        // looked up only to get a context for resolving that string.
        when (position) {
            0 -> {
                val tabs = activity.findViewById<SlidingTabLayout>(R.id.tabs)
                Tracker.trackClick(tabs.context.getString(R.string.MyGroupPage_my_cerat_group))
            }
            1 -> {
                val tabs = activity.findViewById<SlidingTabLayout>(R.id.tabs)
                Tracker.trackClick(tabs.context.getString(R.string.MyGroupPage_my_join_group))
            }
        }
    }

}
