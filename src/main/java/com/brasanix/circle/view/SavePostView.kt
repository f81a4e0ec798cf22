/*
 * Two screen callbacks with empty default bodies: one takes a SensitiveBean, the other an
 * IntegralBean, and either may be null.
 */
package com.brasanix.circle.view

import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.SensitiveBean
import com.miteria.common.baseUI.BaseView

/**
 * What the presenter tells its screen.
 */
interface SavePostView : BaseView {
    fun showSensitiveWords(error: SensitiveBean?) {}

    fun releaseSuccess(json: IntegralBean?) {}
}
