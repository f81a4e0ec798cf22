/*
 * Serves a fixed list of fragments to a ViewPager by position. Pages that leave the pager's kept
 * range are not torn down.
 */
package com.zallalin.shop.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.view.ViewGroup

class KillPagerAdapter(fragments: List<Fragment>, manager: FragmentManager?) : FragmentPagerAdapter(manager) {
    private var fragments: List<Fragment> = fragments

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * Skipping the superclass call keeps each fragment attached when its page scrolls out of
     * range.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // fragment不默认销毁
    }
}
