package com.brasanix.circle.view

import com.fensato.www.bean.SortBean
import com.miteria.common.baseUI.BaseView

/**
 * What the presenter tells its screen.
 */
interface SortView : BaseView {
    fun onSortLoaded(result: SortBean?) {}
}
