/*
 * Feeds a fixed list of second-kill fragments to a ViewPager through `FragmentPagerAdapter`. The
 * page count is the list size, and each position indexes that list directly, so positions must
 * stay within 0 until `fragments.size`.
 */
package com.brasanix.shop.adapter

import android.content.Context
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import com.brasanix.shop.mvp.model.SecondKillModel
import com.brasanix.shop.mvp.presenter.SecondKillPresenter
import com.brasanix.shop.mvp.view.SecondKillView
import com.brasanix.shop.fragment.BaseSecondKillFragment
import java.util.ArrayList

class SecondPagerAdapter(private val fragments: ArrayList<BaseSecondKillFragment<SecondKillModel, SecondKillView, SecondKillPresenter>>,
                         private val context: Context,
                         manager: FragmentManager?)
    : FragmentPagerAdapter(manager) {

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment? {
        // Returns the stored instance and does not create a new fragment.
        return fragments[position]
    }
}
