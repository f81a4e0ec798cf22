package com.brasanix.circle.view

import com.brasanix.circle.bean.ZmhSelectCategoryData
import com.miteria.common.baseUI.BaseView

/**
 * What the presenter tells its screen.
 */
interface CategoryView : BaseView {
    fun showCategories(result: ZmhSelectCategoryData) {}
}
