package com.brasanix.circle.view

import com.brasanix.circle.middleUI.list.ListView2

/**
 * What the presenter tells its screen.
 */
interface ContentListView : ListView2<Any> {
    fun updateHistoryView() {}

    fun stopRefresh() {}
}
