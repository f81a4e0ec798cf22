package com.brasanix.shop.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentStatePagerAdapter

/**
 * The state adapter removes pages beyond the offscreen limit and keeps only their saved state.
 * fragments must be assigned before the first getCount.
 */
class LiveGoodAdapter protected constructor(): FragmentStatePagerAdapter(null) {

    private lateinit var fragments: ArrayList<Fragment>

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }


}
