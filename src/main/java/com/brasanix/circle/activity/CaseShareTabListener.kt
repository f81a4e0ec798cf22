/*
 * Sends an analytics click through Tracker when a search tab is selected. The event text is a
 * string resource chosen by tab position 0 to 3. Reselecting a tab sends nothing.
 */
package com.brasanix.circle.activity

import com.flyco.tablayout.listener.OnTabSelectListener
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.circle.R

class CaseShareTabListener(private val activity: CaseShareActivity) : OnTabSelectListener {
    override fun onTabReselect(position: Int) {
    }

    override fun onTabSelect(position: Int) {
        // Any position outside 0..3 falls through and sends no event.
        when (position) {
            0 -> Tracker.trackClick(activity.resources.getString(R.string.GlobalSearchPage_content_tab))

            1 -> Tracker.trackClick(activity.resources.getString(R.string.GlobalSearchPage_group_tab))

            2 -> Tracker.trackClick(activity.resources.getString(R.string.GlobalSearchPage_group_master_tab))

            3 -> Tracker.trackClick(activity.resources.getString(R.string.GlobalSearchPage_product_tab))
        }
    }

}
