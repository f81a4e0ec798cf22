/*
 * Declares callbacks a presenter can invoke on its screen, carrying a CommendListBean, an
 * IntegralBean or failures; every body is empty, so an implementer overrides only what it handles.
 */
package com.brasanix.circle.view

import com.brasanix.circle.bean.CommendListBean
import com.brasanix.circle.bean.IntegralBean
import com.miteria.common.baseUI.BaseView

/**
 * What the presenter tells its screen.
 */
interface AllCircleMainView : BaseView {
    fun onRequestError(t: Throwable?) {}

    fun onDataLoaded(t: CommendListBean?) {}

    fun onOperationFailed(t: Throwable?, position: Int) {}

    fun onFollowSuccess(t: IntegralBean?, position: Int) {}
}
