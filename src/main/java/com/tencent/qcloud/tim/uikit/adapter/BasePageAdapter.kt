/*
 * Serves pages from two assignable lists: fragments sets the page count and the page content, tabs
 * supplies the titles. A null fragments list gives zero pages, and a null tabs list gives empty
 * titles.
 */
package com.tencent.qcloud.tim.uikit.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

class BasePageAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    var fragments: List<Fragment>? = null
    var tabs: List<String>? = null

    override fun getItem(position: Int): Fragment {
        return fragments?.get(position) ?: Fragment()
    }

    override fun getCount(): Int {
        return fragments?.size ?: 0
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabs?.get(position) ?: ""
    }


}
