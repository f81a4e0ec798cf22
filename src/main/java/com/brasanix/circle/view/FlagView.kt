package com.brasanix.circle.view

import com.brasanix.circle.bean.SelectTopicBean
import com.miteria.common.baseUI.BaseView

/**
 * What the presenter tells its screen.
 */
interface FlagView : BaseView {
    fun showTags(t: SelectTopicBean?) {}

    fun showError(t: Throwable) {}
}
