package com.brasanix.circle.view

import com.brasanix.circle.middleUI.list.PageListView

/**
 * What the presenter tells its screen.
 */
interface ContentListView : PageListView<Any> {
    fun updateHistoryView() {}

    fun stopRefresh() {}
}
