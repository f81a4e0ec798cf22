package com.brasanix.shop.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.view.ViewGroup

class KillPagerAdapter(fragments: List<Fragment>, manager: FragmentManager?): FragmentPagerAdapter(manager) {
    private var fragments:List<Fragment> = fragments

    /**
     * One page per entry of the fragments list given to the constructor.
     */
    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }


    /**
     * Skipping super keeps every visited page attached with its view. Memory grows with the page
     * count.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any)
    {
        // Pages are intentionally not destroyed
    }
}
