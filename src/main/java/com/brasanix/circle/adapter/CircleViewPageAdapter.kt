/*
 * Supplies ViewPager pages from a fragment list and tab titles that are set from outside and may
 * each be null.
 */
package com.brasanix.circle.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import com.miteria.common.baseUI.BaseMVPFragment

class CircleViewPageAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    var fragments: List<BaseMVPFragment<*, *, *>>? = null
    var tabs: List<String>? = null

    override fun getItem(position: Int): Fragment {
        // A null list or a null entry yields a new empty Fragment instead of failing the cast.
        return fragments?.get(position) as Fragment? ?: Fragment()
    }

    override fun getCount(): Int {
        return if (fragments != null) fragments!!.size else 0
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Positions past the end of the tab list, or any position when tabs is null, get an empty
        // title; with 3 fragments and 2 tabs, the third page is untitled.
        return if (position >= if (tabs != null) tabs!!.size else 0) "" else tabs?.get(position) ?: ""
    }
}
