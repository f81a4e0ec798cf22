package com.brasanix.personal.mvp.view

import com.brasanix.personal.entry.MyCareData
import com.miteria.common.baseUI.BaseView

/**
 * View contract of the fans page: a page of fans and a changed follow.
 */
interface MyFansView : BaseView {
    fun showCareList(result: MyCareData) {}

    fun onFollowChanged(isCancel: Int) {}
}
