package com.brasanix.circle.view

import com.brasanix.circle.bean.TopicSquareBean
import com.miteria.common.baseUI.BaseView

/**
 * What the presenter tells its screen.
 */
interface TopicSquareView : BaseView {
    fun showTopicSquare(t: TopicSquareBean?) {}
}
