/*
 * Applies a chosen sort option. It writes the item's title into tvSelect and stores the item in
 * tvSelect's tag, so that onPageSelected can apply it to pages opened later. It then sets sortType
 * on the current page's fragment and calls prepareData to reload it. The field named activity
 * holds the MenuClickListener, so the screen is reached through activity.activity.
 */
package com.brasanix.question_answer.activity

import android.util.Log
import android.widget.TextView
import com.sensorsdata.analytics.android.sdk.lifecycle.Tracker
import com.brasanix.customviews.ControlViewPager
import com.brasanix.customviews.menu.FinalNewHotMenu
import com.brasanix.question_answer.R
import com.brasanix.question_answer.adapter.QAViewPageAdapter
import com.brasanix.question_answer.fragment.HealthEncyclopediaFragment

internal class SortMenuItemListener(private val activity: MenuClickListener) :
    FinalNewHotMenu.OnItemSelectListener {
    override fun onItemSelected(menuItem: FinalNewHotMenu.MenuItem) {
        Tracker.trackClick(activity.activity.getString(R.string.HomePushPage_switch_sort_content))
        val tvSelectText = activity.activity.findViewById<TextView>(R.id.tvSelect)
        tvSelectText.text = menuItem.title
        val tvSelect = activity.activity.findViewById<TextView>(R.id.tvSelect)
        // This tag is the only place where the chosen sort is kept for later page switches.
        tvSelect.tag = menuItem
        Log.e("FinalNewHotMenu", menuItem.toString())
        val viewPage = activity.activity.findViewById<ControlViewPager>(R.id.viewPage)
        val viewPageAdapter = viewPage.adapter as QAViewPageAdapter
        val fragments = viewPageAdapter.fragments
        val fragment =
            fragments?.get(activity.activity.selectedPosition) as HealthEncyclopediaFragment?
        fragment?.sortType = menuItem.id.toString()
        fragment?.prepareData()
    }
}
