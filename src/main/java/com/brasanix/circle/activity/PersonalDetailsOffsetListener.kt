/*
 * Passes each AppBarLayout offset change to PersonalDetailsActivity.updateTitleByOffset so the
 * activity can update its title bar; the AppBarLayout argument is not used.
 */
package com.brasanix.circle.activity

import android.support.design.widget.AppBarLayout

/**
 * AppBarLayout 滚动变化监听
 */
internal class PersonalDetailsOffsetListener constructor(private val activity: PersonalDetailsActivity): AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        //更新标题栏(交由activity处理)
        activity.updateTitleByOffset(verticalOffset)
    }
}
