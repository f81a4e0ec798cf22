package com.brasanix.circle.view

import com.brasanix.circle.bean.CircleListBean
import com.miteria.common.baseUI.BaseView

/**
 * What the presenter tells its screen.
 */
interface CircleOtherListView : BaseView {
    fun onCircleListError(t: Throwable?) {}

    fun onCircleListLoaded(t: CircleListBean?) {}
}
