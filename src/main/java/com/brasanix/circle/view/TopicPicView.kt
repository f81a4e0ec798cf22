package com.brasanix.circle.view

import com.brasanix.circle.bean.TopicListBean
import com.miteria.common.baseUI.BaseView

/**
 * What the presenter tells its screen.
 */
interface TopicPicView : BaseView {
    fun onDataLoaded(t: TopicListBean?) {}

    fun showTopicListError(t: Throwable?) {}
}
