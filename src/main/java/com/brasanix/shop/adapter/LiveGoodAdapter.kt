package com.brasanix.shop.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentStatePagerAdapter

/**
 * The state adapter removes pages beyond the offscreen limit and keeps only their saved state.
 * fragments starts empty until pages are assigned.
 */
class LiveGoodAdapter protected constructor(): FragmentStatePagerAdapter(null) {

    private var fragments: ArrayList<Fragment> = ArrayList()

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }


}
