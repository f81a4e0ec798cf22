package com.brasanix.circle.view

import com.brasanix.circle.bean.QueryCommunityCategoryBean
import com.miteria.common.baseUI.BaseView

/**
 * What the presenter tells its screen.
 */
interface CommunityCategoryView : BaseView {
    fun onLoadError(t: Throwable) {}

    fun showCategories(t: QueryCommunityCategoryBean?) {}
}
