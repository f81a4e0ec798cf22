/*
 * Passes every vertical offset change of the app bar to the rank screen, which recomputes its
 * title alpha from it.
 */
package com.brasanix.circle.activity

import android.support.design.widget.AppBarLayout

class CircleMainRankOffsetListener(private val activity: CircleMainRankActivity):
    AppBarLayout.OnOffsetChangedListener{
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        activity.updateTitleAlpha(verticalOffset)
    }
}
