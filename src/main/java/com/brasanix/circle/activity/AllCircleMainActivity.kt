/*
 * Reuses AllCircleTwoActivity's category loading and changes only the title and the tabs. It puts
 * a fixed leading tab with an empty category id first, then one AllCircleMainFragment tab per
 * loaded category.
 */
package com.brasanix.circle.activity

import android.content.Context
import com.brasanix.circle.R
import com.brasanix.circle.bean.QueryCommunityCategoryBean
import com.brasanix.circle.fragment.AllCircleMainFragment
import com.brasanix.circle.middleUI.tab.TabItem

class AllCircleMainActivity : AllCircleTwoActivity() {

    override fun setupTitleBar() {
        initTitleBar("全部圈主")
    }

    /**
     * Called from the parent's showCategories once categories arrive; with an empty list, only the
     * leading tab is shown.
     */
    override fun showTabs(tabTexts: List<QueryCommunityCategoryBean.ResultBean>) {
        val list: ArrayList<TabItem> = ArrayList()
        list.add(TabItem(AllCircleMainFragment.newInstance(AllCircleMainFragment.itemTag, true, false, ""), "推荐"))
        for (tab in tabTexts) {
            list.add(TabItem(AllCircleMainFragment.newInstance(AllCircleMainFragment.itemTag, true, false, tab.id), tab.name))
        }
        getTabCompose().setupTabs(findViewById(R.id.viewpager), findViewById(R.id.tabs), list)
    }
    override fun getTrackName(context: Context): String =context.getString(  R.string.AllGroupMasterPage)
}
