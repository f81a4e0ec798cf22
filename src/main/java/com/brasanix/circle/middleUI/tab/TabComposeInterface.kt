package com.brasanix.circle.middleUI.tab

import android.support.v4.view.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.miteria.common.baseUI.BaseMVPFragment

/**
 * A screen's tab pages: set up once with their pager and tab strip, then read by position.
 */
interface TabComposeInterface {
    fun setupTabs(viewPager: ViewPager, tabs: SlidingTabLayout, list: MutableList<TabItem>)

    fun getItem(position: Int): BaseMVPFragment<*, *, *>

    fun getCurrentFragment(): BaseMVPFragment<*, *, *>
}
