/*
 * Logs an analytics click when a tab on the personal details screen is selected. Positions 0 and 1
 * each log their own string resource, and any other position logs nothing. Reselecting a tab does
 * nothing.
 */
package com.brasanix.circle.activity

import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.circle.R

internal class PersonalDetailsTabListener(private val activity: PersonalDetailsActivity) : OnTabSelectListener {

    override fun onTabSelect(position: Int) {
        when (position) {
            0 -> Tracker.trackClick(activity.findViewById<SlidingTabLayout>(R.id.tabs).context.getString(R.string.UserHomePage_ta_creat_tab))
            1 -> Tracker.trackClick(activity.findViewById<SlidingTabLayout>(R.id.tabs).context.getString(R.string.UserHomePage_ta_group_tab))
        }
    }

    override fun onTabReselect(position: Int) {

    }

}
