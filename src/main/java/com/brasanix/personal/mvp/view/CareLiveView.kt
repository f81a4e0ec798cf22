package com.brasanix.personal.mvp.view

import com.brasanix.personal.entry.CareLiveData
import com.miteria.common.baseUI.BaseView

/**
 * View contract of the followed anchors: a page of them and a changed follow.
 */
interface CareLiveView : BaseView {
    fun showCareList(result: CareLiveData) {}

    fun postCareEvent(isCancel: Int) {}
}
