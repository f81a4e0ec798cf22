package com.brasanix.circle.view

import com.brasanix.circle.bean.ListBaseBean
import com.brasanix.circle.bean.TopicTypeBean
import com.miteria.common.baseUI.BaseView

/**
 * What the presenter tells its screen.
 */
interface TopicMoreView : BaseView {
    fun showTopicTypes(t: ListBaseBean<TopicTypeBean>?) {}
}
