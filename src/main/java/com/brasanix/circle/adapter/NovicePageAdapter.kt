/*
 * Feeds a ViewPager with fragments and tab titles from two separately set lists. With no fragment
 * list there are no pages, and a title falls back to an empty string when tabs is unset or shorter
 * than the position.
 */
package com.brasanix.circle.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.view.ViewGroup

class NovicePageAdapter(fm: FragmentManager?) : FragmentPagerAdapter(fm) {

    var fragments: List<Fragment>? = null
    var tabs: List<String>? = null


    override fun getItem(position: Int): Fragment {
        return if (fragments != null) {
            fragments!![position] ?: Fragment()
        } else {
            Fragment()
        }
    }

    override fun getCount(): Int {
        return if (fragments != null) {
            fragments!!.size
        } else {
            0
        }
    }

    /**
     * Left empty, so pages moved out of range are not detached by the base class.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
    }


    override fun getPageTitle(position: Int): CharSequence? {
        val size = if (tabs != null) {
            tabs!!.size
        } else {
            0
        }
        if (position >= size) {
            return ""
        }
        return tabs?.get(position) ?: ""
    }


}
