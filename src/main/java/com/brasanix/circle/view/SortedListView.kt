/*
 * Three screen callbacks, empty by default: a data error, a CommendListBean that may be null, and
 * the app bar's vertical offset.
 */
package com.brasanix.circle.view

import android.support.design.widget.AppBarLayout
import com.brasanix.circle.bean.CommendListBean
import com.miteria.common.baseUI.BaseView

/**
 * What the presenter tells its screen.
 */
interface SortedListView : BaseView {
    fun onDataError() {}

    fun onRankLoaded(t: CommendListBean?) {}

    fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {}
}
