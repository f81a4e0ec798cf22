/*
 * Passes the app bar's vertical offset to the activity so the title can change as the header
 * collapses.
 */
package com.brasanix.circle.activity

import android.support.design.widget.AppBarLayout

internal class CommentsListAppBarListener(private val activity: CommentsListActivity) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        activity.updateTitleOnScroll(verticalOffset)
    }
}
