package com.brasanix.circle.view

import com.brasanix.circle.middleUI.list.ListView2
import com.brasanix.circle.bean.TopicBean

/**
 * What the presenter tells its screen.
 */
interface StatusView : ListView2<TopicBean> {
    fun onEmptyClick() {}

    fun onStatusChanged() {}

    fun clearList() {}
}
