/*
 * Connects a ViewPager and SlidingTabLayout to an adapter built from a TabItem list, then hands
 * out tab fragments by position or for the selected page. setupTabs must run first, because both
 * getters read the adapter and pager it stores and otherwise throw.
 */
package com.brasanix.circle.middleUI.tab

import android.support.v4.app.FragmentManager
import android.support.v4.view.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.miteria.common.baseUI.BaseMVPFragment

class TabComposer(supportFragmentManager: FragmentManager) :TabComposeInterface{

    private val fragmentManager = supportFragmentManager
    private var adapter: TabViewPageAdapter?=null
    private var viewPager: ViewPager?=null
    override fun setupTabs(viewPager: ViewPager, tabs: SlidingTabLayout, list: MutableList<TabItem>) {
        this.viewPager=viewPager
        adapter=TabViewPageAdapter(fragmentManager,list)
        // SlidingTabLayout builds its tabs from the pager's adapter, so the adapter is attached
        // before setViewPager.
        viewPager.adapter = adapter
        tabs.setViewPager(viewPager)
    }

    override fun getItem(position: Int): BaseMVPFragment<*,*,*> {
        // This throws ClassCastException if the adapter returns a fragment that is not a
        // BaseMVPFragment, including the plain placeholder it makes for items without a fragment.
        return (adapter?:throw Exception("TabCompose:call configTab before getItem")).getItem(position) as BaseMVPFragment<*,*,*>
    }

    override fun getCurrentFragment(): BaseMVPFragment<*, *, *> {

        // currentItem is the pager's selected index, so this returns the fragment stored in the
        // TabItem at that position.
        return getItem((viewPager?:throw Exception("TabCompose:call configTab before getItem")).currentItem)

    }
}
