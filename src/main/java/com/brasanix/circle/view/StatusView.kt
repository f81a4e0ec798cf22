package com.brasanix.circle.view

import com.brasanix.circle.middleUI.list.PageListView
import com.brasanix.circle.bean.TopicBean

/**
 * What the presenter tells its screen.
 */
interface StatusView : PageListView<TopicBean> {
    fun onEmptyClick() {}

    fun onStatusChanged() {}

    fun clearList() {}
}
