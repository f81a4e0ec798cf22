/*
 * Pages fragments by position from its own list through a FragmentStatePagerAdapter, with the page
 * count taken from that list's size.
 */
package com.zallalin.shop.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentStatePagerAdapter

class LiveGoodAdapter protected constructor() : FragmentStatePagerAdapter(null) {

    private lateinit var fragments:ArrayList<Fragment>

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }
}
