/*
 * Passes each tab selection to the activity's tabAdapter; reselecting a tab does nothing.
 */
package com.brasanix.circle.activity

import com.flyco.tablayout.listener.OnTabSelectListener

class NoviceMustTabListener(private val activity: NoviceMustActivity) : OnTabSelectListener {
    override fun onTabReselect(position: Int) { }

    override fun onTabSelect(position: Int) {
        activity.tabAdapter.selectItem(position)
    }
}
