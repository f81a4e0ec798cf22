/*
 * Opens the sort menu on click. The menu has two items with ids 1 and 2, anchored to the clicked
 * view, and is built only on the first click and kept on the activity, so later clicks just show
 * it again.
 */
package com.brasanix.circle.activity

import android.util.Log
import android.view.View
import com.brasanix.customviews.menu.FinalNewHotMenu
import com.brasanix.tools.SafeClickListener

class CaseShareMenuClickListener(val activity: CaseShareActivity) : SafeClickListener() {
    override fun onClick(v: View?) {
        super.onClick(v)
        if (activity.menu == null) {
            activity.menu = FinalNewHotMenu.create(activity,
                    arrayListOf(FinalNewHotMenu.MenuItem(1, "最新"),
                            FinalNewHotMenu.MenuItem(2, "最热")), CircleSortMenuListener(this))
                    .also { it.setAnchorView(v!!) }
        } else {
            Log.e("FinalNewHotMenu", "finalNewHotMenu is not null")
        }
        activity.menu?.show()
    }
}
