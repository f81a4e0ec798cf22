/*
 * Sends an analytics click to the tracker when one of the first three tabs of
 * CircleEntranceFragment is selected, using a string resource as the event name. Reselection and
 * other positions send nothing.
 */
package com.brasanix.circle.fragment

import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.circle.R

class TabTrackingListener(private val fragment: CircleEntranceFragment) : OnTabSelectListener {

    override fun onTabReselect(position: Int) {

    }

    override fun onTabSelect(position: Int) {
        // Positions 0, 1 and 2 map to the attention, push and find labels. The tabs view is looked
        // up only for its context, so the fragment's view must exist.
        when (position) {
            0 -> {
                val tabs = fragment.view!!.findViewById<SlidingTabLayout>(R.id.tabs)
                Tracker.trackClick(tabs.context.getString(R.string.HomeAttentionPage_attention))
            }
            1 -> {
                val tabs = fragment.view!!.findViewById<SlidingTabLayout>(R.id.tabs)
                Tracker.trackClick(tabs.context.getString(R.string.HomePushPage_push))
            }
            2 -> {
                val tabs = fragment.view!!.findViewById<SlidingTabLayout>(R.id.tabs)
                Tracker.trackClick(tabs.context.getString(R.string.HomeFindPage_find))
            }
        }
    }
}
