/*
 * Applies a sort chosen from the menu. It logs the switch, shows the item's title in tvSelect and
 * keeps the item as that view's tag, then reloads the visible page of cViewPager. It reaches the
 * activity through the SortMenuClickListener that created it.
 */
package com.brasanix.circle.activity

import android.util.Log
import android.widget.TextView
import com.fensato.www.base.model_circle.CircleBaseFragment
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.circle.R
import com.brasanix.circle.adapter.CircleViewPageAdapter
import com.brasanix.customviews.ControlViewPager
import com.brasanix.customviews.menu.FinalNewHotMenu

class SortMenuItemListener(private val owner: SortMenuClickListener) : FinalNewHotMenu.OnItemSelectListener {
    override fun onItemSelected(menuItem: FinalNewHotMenu.MenuItem) {
        Tracker.trackClick(owner.activity.getString(R.string.HomePushPage_switch_sort_content))
        owner.activity.findViewById<TextView>(R.id.tvSelect).text = menuItem.title
        owner.activity.findViewById<TextView>(R.id.tvSelect).tag = menuItem
        Log.e("FinalNewHotMenu", menuItem.toString())
        val adapter: CircleViewPageAdapter = owner.activity.findViewById<ControlViewPager>(R.id.cViewPager).adapter as CircleViewPageAdapter
        val fragments = adapter.fragments
        // The fragment is picked by the activity's currentPosition. This cast throws if there are
        // no fragments or the position holds none.
        val circleBaseFragment: CircleBaseFragment<*, *, *> = fragments?.get(owner.activity.currentPosition) as CircleBaseFragment<*, *, *>
        // The sort id is stored as text; for example, choosing 最热 sets "2" before prepareData
        // reloads.
        circleBaseFragment.pageIndex = menuItem.id.toString()
        circleBaseFragment.prepareData()
    }
}
