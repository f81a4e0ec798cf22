package com.brasanix.shop.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.view.ViewGroup

class KillPagerAdapter protected constructor(): FragmentPagerAdapter(null) {
    private lateinit var fragments:List<Fragment>

    /**
     * fragments is lateinit. Reading it before it is assigned throws
     * UninitializedPropertyAccessException.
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
