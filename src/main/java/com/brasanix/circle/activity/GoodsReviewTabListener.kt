/*
 * Records an analytics click for the selected goods review tab, keyed by positions 0 to 3. Any
 * other position, and every reselection, records nothing.
 */
package com.brasanix.circle.activity

import com.flyco.tablayout.listener.OnTabSelectListener
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.circle.R

class GoodsReviewTabListener(private val activity: GoodsReviewActivity) : OnTabSelectListener {
    override fun onTabReselect(position: Int) {
    }

    override fun onTabSelect(position: Int) {
        when(position){
            0-> Tracker.trackClick(activity.resources.getString(R.string.GlobalSearchPage_content_tab))
            1-> Tracker.trackClick(activity.resources.getString(R.string.GlobalSearchPage_group_tab))
            2-> Tracker.trackClick(activity.resources.getString(R.string.GlobalSearchPage_group_master_tab))
            3-> Tracker.trackClick(activity.resources.getString(R.string.GlobalSearchPage_product_tab))
        }
    }
}
