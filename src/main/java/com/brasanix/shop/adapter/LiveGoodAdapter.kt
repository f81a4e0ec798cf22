package com.brasanix.shop.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter

/**
 * The state adapter removes pages beyond the offscreen limit and keeps only their saved state.
 * fragments holds the pages given to the constructor.
 */
class LiveGoodAdapter(fragments: ArrayList<Fragment>, manager: FragmentManager?): FragmentStatePagerAdapter(manager) {

    private var fragments: ArrayList<Fragment> = fragments

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }


}
