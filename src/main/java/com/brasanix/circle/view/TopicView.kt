/*
 * Two screen callbacks, empty by default: one gets a SensitiveBean, the other an IntegralBean, and
 * either may be null.
 */
package com.brasanix.circle.view

import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.SensitiveBean
import com.miteria.common.baseUI.BaseView

/**
 * What the presenter tells its screen.
 */
interface TopicView : BaseView {
    fun onSensitiveError(error: SensitiveBean?) {}

    fun onPostSuccess(json: IntegralBean?) {}
}
