/*
 * On a tab change in the search screen, logs an analytics click for that tab, records the tab as
 * currentTab, and runs the search again on the trimmed box text so the results follow the new tab.
 */
package com.brasanix.circle.activity

import android.widget.EditText
import com.flyco.tablayout.SlidingTabLayout
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.circle.R

class SearchTabSelectListener( private val activity: SearchCircleActivity): com.flyco.tablayout.listener.OnTabSelectListener {
    override fun onTabReselect(position: Int) {

    }

    override fun onTabSelect(position: Int) {
        // Positions 0 to 3 map to the content, group, group master and product tab events. Any
        // other position skips tracking but still updates currentTab and searches.
        when(position){
            0 ->Tracker.trackClick(activity.findViewById<SlidingTabLayout>(R.id.tabs).context.getString(R.string.GlobalSearchPage_content_tab))

            1 ->Tracker.trackClick(activity.findViewById<SlidingTabLayout>(R.id.tabs).context.getString(R.string.GlobalSearchPage_group_tab))

            2 ->Tracker.trackClick(activity.findViewById<SlidingTabLayout>(R.id.tabs).context.getString(R.string.GlobalSearchPage_group_master_tab))

            3 ->Tracker.trackClick(activity.findViewById<SlidingTabLayout>(R.id.tabs).context.getString(R.string.GlobalSearchPage_product_tab))
        }
        // currentTab is set before dispatching so the search goes to the newly chosen tab.
        activity.currentTab = position
        activity.dispatchSearchText(activity.findViewById<EditText>(R.id.edit)?.text.toString().trim())
    }

}
