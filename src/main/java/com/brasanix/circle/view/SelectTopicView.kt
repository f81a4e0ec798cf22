package com.brasanix.circle.view

import com.brasanix.circle.bean.SelectTopicBean
import com.miteria.common.baseUI.BaseView

/**
 * What the presenter tells its screen.
 */
interface SelectTopicView : BaseView {
    fun showTopics(selectTopicBean: SelectTopicBean) {}

    fun showError(e: Throwable?) {}
}
