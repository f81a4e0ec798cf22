package com.brasanix.personal.mvp.view

import com.brasanix.personal.entry.MyPointsData
import com.miteria.common.baseUI.BaseView

/**
 * View contract of my points: the points and their tasks.
 */
interface MyPointsView : BaseView {
    fun showMyPoints(data: MyPointsData) {}
}
