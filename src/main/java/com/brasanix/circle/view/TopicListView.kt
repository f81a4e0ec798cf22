package com.brasanix.circle.view

import com.brasanix.circle.bean.TopicListBean
import com.miteria.common.baseUI.BaseView

/**
 * What the presenter tells its screen.
 */
interface TopicListView : BaseView {
    fun onDataLoaded(t: TopicListBean) {}

    fun onLoadError(t: Throwable?) {}
}
