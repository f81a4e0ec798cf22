/*
 * Opens the newest/hottest sort menu for GoodsReviewActivity. The menu is created on the first
 * click, anchored to the clicked view, and the stored instance is reused on later clicks.
 */
package com.brasanix.circle.activity

import android.util.Log
import android.view.View
import com.brasanix.customviews.menu.FinalNewHotMenu
import com.brasanix.tools.SafeClickListener

/**
 * 最新,最热排序
 */
class SortMenuClickListener(val activity: GoodsReviewActivity) : SafeClickListener() {
    override fun onClick(view: View?) {
        super.onClick(view)
        if (activity.menu==null) {
            // The items carry ids 1 and 2, which SortMenuItemListener writes into the fragment's
            // pageIndex.
            activity.menu = FinalNewHotMenu.create(activity,
                    arrayListOf(FinalNewHotMenu.MenuItem(1, "最新"), FinalNewHotMenu.MenuItem(2, "最热")),
                    SortMenuItemListener(this)).apply {
                setAnchorView(view!!)
            }
        } else {
            Log.e("FinalNewHotMenu", "finalNewHotMenu is not null")
        }
        activity.menu?.show()
    }
}
