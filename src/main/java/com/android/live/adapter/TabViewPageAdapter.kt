/*
 * Feeds a ViewPager from a list of tab entries, where each entry supplies both its page fragment
 * and its title.
 */
package com.android.live.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import com.android.live.bean.TabViewBean

public class TabViewPageAdapter (fm:FragmentManager, list: List<TabViewBean>):FragmentPagerAdapter(fm){

     var list: List<TabViewBean> =list

    /**
     * Positions index straight into list, so any position outside 0 until size throws.
     */
    override fun getItem(position: Int): Fragment {
        return list[position].fragments

    }

    override fun getCount(): Int {
        return list.size
    }
    override fun getPageTitle(position: Int): CharSequence? {
        return list[position].tabs
    }

}
