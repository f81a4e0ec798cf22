package com.brasanix.personal.mvp.view

import com.brasanix.personal.entry.DetailData
import com.miteria.common.baseUI.BaseView

/**
 * View contract of the points details: a page of them.
 */
interface DetailView : BaseView {
    fun showDetails(result: DetailData) {}
}
