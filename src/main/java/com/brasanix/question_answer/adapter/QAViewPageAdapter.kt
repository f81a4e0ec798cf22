/*
 * Pages the fragments list in a ViewPager, titling each page with the tab string at the same
 * index. An unset list gives zero pages, a position past tabs gets an empty title, and a null
 * fragment becomes a blank Fragment.
 */
package com.brasanix.question_answer.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

import com.miteria.common.baseUI.BaseMVPFragment

class QAViewPageAdapter: FragmentPagerAdapter {

    var fragments: List<BaseMVPFragment<*, *, *>>? = null
    var tabs: List<String>? = null

    constructor(fm: FragmentManager?) : super(fm)


    override fun getItem(position: Int): Fragment {
        return fragments?.get(position) ?: Fragment()
    }

    override fun getCount(): Int {
        return fragments?.size ?: 0
    }

    override fun getPageTitle(position: Int): CharSequence {
        if ((tabs?.size ?: 0) > position) {
            return tabs?.get(position) ?: ""
        }
        return ""
    }
}
