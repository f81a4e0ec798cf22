/*
 * Pager adapter that hands out the fragment instances and titles already held in a TabItem list
 * instead of creating pages per position.
 */
package com.brasanix.circle.middleUI.tab

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.view.ViewGroup

internal class TabViewPageAdapter(fm: FragmentManager, list: List<TabItem>) : FragmentPagerAdapter(fm) {

    private var tabItems: List<TabItem>? = list

    override fun getItem(position: Int): Fragment {
        // An item with no fragment yields a new empty Fragment, so the pager still gets a page
        // there.
        val tabFragment = tabItems?.get(position)?.fragment
        if (tabFragment!=null) {
            return tabFragment
        }
        return Fragment()
    }

    override fun getCount(): Int {
        return tabItems?.size?:0
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Pages are kept alive: fragments are never destroyed when swiped away
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // position must lie in 0 until getCount(), or get throws IndexOutOfBoundsException.
        return tabItems?.get(position)?.title
    }
}
