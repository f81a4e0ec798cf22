/*
 * Reports an analytics click when a tab on the circle details screen is selected, using a string
 * resource chosen by tab position as the event name.
 */
package com.brasanix.circle.activity

import com.flyco.tablayout.SlidingTabLayout
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.circle.R

/**
 * 主题圈详情tab点击
 */
class CircleTabListener(val activity: CircleDetailsActivity) : com.flyco.tablayout.listener.OnTabSelectListener{
    override fun onTabSelect(position: Int) {
        // Only positions 0 and 1 are tracked; any other position, and reselecting a tab, sends
        // nothing.
        when(position){
            0 ->{
                //神策Track
                Tracker.trackClick(activity.findViewById<SlidingTabLayout>(R.id.tabs).context.getString(R.string.GroupItemPage_content_tab))
            }
            1 ->{
                //神策Track
                Tracker.trackClick(activity.findViewById<SlidingTabLayout>(R.id.tabs).context.getString(R.string.GroupItemPage_marrow_tab))
            }
        }
    }

    override fun onTabReselect(position: Int) {
    }

}
