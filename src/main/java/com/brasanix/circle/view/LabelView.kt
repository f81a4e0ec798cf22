package com.brasanix.circle.view

import com.brasanix.circle.bean.LableBean
import com.miteria.common.baseUI.BaseView

/**
 * What the presenter tells its screen.
 */
interface LabelView : BaseView {
    fun showLables(lableBean: LableBean) {}

    fun showError(t: Throwable?) {}
}
