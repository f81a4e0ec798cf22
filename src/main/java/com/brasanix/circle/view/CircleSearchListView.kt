package com.brasanix.circle.view

import com.brasanix.circle.bean.CircleSearchListBean
import com.miteria.common.baseUI.BaseView

/**
 * What the presenter tells its screen.
 */
interface CircleSearchListView : BaseView {
    fun showResult(t: CircleSearchListBean?) {}

    fun showError(t: Throwable?) {}
}
