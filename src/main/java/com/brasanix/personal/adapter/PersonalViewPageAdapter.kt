/*
 * Feeds a FragmentPagerAdapter from the settable fragments and tabs lists, and works when either
 * list is null.
 */
package com.brasanix.personal.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import com.miteria.common.baseUI.BaseMVPFragment

/**
 * 文件描述：个人中心
 */

class PersonalViewPageAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    var fragments : List<BaseMVPFragment<*,*,*>>?=null
    var tabs : List<String>?= null

    override fun getItem(position: Int): Fragment {
        // When fragments is null, getCount reports 0 and this call returns a new empty Fragment.
        return fragments?.get(position) ?: Fragment()
    }

    override fun getCount(): Int {
        return fragments?.size ?:0
    }

    override fun getPageTitle(position: Int): CharSequence {
        val size = tabs?.size ?: 0
        // The tabs list may be shorter than fragments. A position past its end gets an empty title
        // instead of an IndexOutOfBoundsException.
        if (position >= size) return ""
        return tabs?.get(position) ?: ""
    }
}
