/*
 * Handles a pick in the sort menu. It records a tracking click, shows the chosen item's title on
 * tvSelect and stores the item as that view's tag, then reloads the case-share fragment of the
 * current page with the item's id as its pageIndex. The view pager's adapter must be a
 * CircleViewPageAdapter, or the cast throws.
 */
package com.brasanix.circle.activity

import android.util.Log
import android.widget.TextView

import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.circle.R
import com.brasanix.circle.adapter.CircleViewPageAdapter
import com.brasanix.circle.fragment.CaseShareItemFragment
import com.brasanix.customviews.ControlViewPager
import com.brasanix.customviews.menu.FinalNewHotMenu

class CircleSortMenuListener(private val outer: CaseShareMenuClickListener) : FinalNewHotMenu.OnItemSelectListener {

    override fun onItemSelected(menuItem: FinalNewHotMenu.MenuItem) {
        Tracker.trackClick(outer.activity.getString(R.string.HomePushPage_switch_sort_content))
        outer.activity.findViewById<TextView>(R.id.tvSelect).text = menuItem.title
        outer.activity.findViewById<TextView>(R.id.tvSelect).tag = menuItem
        Log.e("FinalNewHotMenu", menuItem.toString())
        val cViewPager = outer.activity.findViewById<ControlViewPager>(R.id.cViewPager)
        val circleViewpager = cViewPager.adapter as CircleViewPageAdapter
        // A null fragments list or a null slot skips the reload. A slot holding another fragment
        // type throws ClassCastException.
        val fragment = circleViewpager.fragments?.get(outer.activity.currentPage) as CaseShareItemFragment?
        if (fragment != null) {
            fragment.pageIndex = menuItem.id.toString()
        }
        if (fragment != null) {
            fragment.prepareData()
        }
    }

}
