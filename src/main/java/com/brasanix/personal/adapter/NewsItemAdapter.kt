/*
 * Serves the fragments list to a FragmentStatePagerAdapter by position, and the page count equals
 * the list size.
 */
package com.brasanix.personal.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentStatePagerAdapter

class NewsItemAdapter protected constructor() : FragmentStatePagerAdapter(null){
    private lateinit var fragments: ArrayList<Fragment>

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

}
