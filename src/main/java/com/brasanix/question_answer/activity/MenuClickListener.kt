/*
 * Opens the "最新"/"最热" sort menu, anchored to the tapped view. The menu is built on the first tap
 * and stored on the activity, so later taps only log a message and show the same instance again. A
 * selection is handled by SortMenuItemListener, which receives this listener.
 */
package com.brasanix.question_answer.activity

import android.util.Log
import android.view.View
import com.brasanix.customviews.menu.FinalNewHotMenu
import com.brasanix.tools.ClickHelper

internal class MenuClickListener(val activity: HealthEncyclopediaActivity) :
    ClickHelper.SafeClickListener() {
    override fun onClick(v: View?) {
        super.onClick(v)
        if (activity.menu == null) {
            activity.menu = FinalNewHotMenu.create(
                activity, arrayListOf(
                    FinalNewHotMenu.MenuItem(1, "最新"),
                    FinalNewHotMenu.MenuItem(3, "最热")
                ), SortMenuItemListener(this)
            ).apply {
                // v must not be null here, or the !! throws.
                setAnchorView(v!!)
            }
        } else {
            Log.e("FinalNewHotMenu", "finalNewHotMenu is not null")
        }
        activity.menu?.show()
    }
}
