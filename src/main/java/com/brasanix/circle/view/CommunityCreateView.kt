package com.brasanix.circle.view

import com.brasanix.circle.bean.CreateCircleBean
import com.miteria.common.baseUI.BaseView

/**
 * What the presenter tells its screen.
 */
interface CommunityCreateView : BaseView {
    fun onSubmitFailed() {}

    fun onCreateSuccess(t: CreateCircleBean?) {}
}
