/*
 * Two callbacks with empty defaults: showInterestInfo accepts a null bean, while showError
 * requires a non-null throwable.
 */
package com.brasanix.circle.view

import com.brasanix.circle.bean.QueryInterestInfoToCommunityBean
import com.miteria.common.baseUI.BaseView

/**
 * What the presenter tells its screen.
 */
interface CircleClassificationView : BaseView {
    fun showInterestInfo(t: QueryInterestInfoToCommunityBean?) {}

    fun showError(t: Throwable) {}
}
