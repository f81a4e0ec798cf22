package com.brasanix.personal.mvp.view

import com.brasanix.personal.entry.MyCareData
import com.miteria.common.baseUI.BaseView

/**
 * View contract of the followed users: a page of them and a cancelled follow.
 */
interface FollowView : BaseView {
    fun showCareList(result: MyCareData) {}

    fun onCareChanged(isCancel: Int) {}
}
