/*
 * Item click handler for the novice tab list inside a drawer. Tapping item i highlights it in the
 * tab adapter, switches the sliding tab bar to the same index, then closes the vertical drawer.
 */
package com.brasanix.circle.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.flyco.tablayout.SlidingTabLayout
import com.brasanix.circle.R
import com.brasanix.customviews.VerticalDrawerLayout

internal class NoviceMustTabClickListener(activity: NoviceMustActivity)
    : BaseQuickAdapter.OnItemClickListener {
    var activity: NoviceMustActivity? = null

    init {
        this.activity = activity
    }

    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
        // activity is a public var; if it is set to null, these !! calls throw.
        activity!!.tabAdapter.selectItem(i)
        val slidingTabLayout = activity!!.findViewById<SlidingTabLayout>(R.id.tabs)
        slidingTabLayout.setCurrentTab(i)
        activity!!.findViewById<VerticalDrawerLayout>(R.id.vertical_layout).closeDrawer()
    }
}
