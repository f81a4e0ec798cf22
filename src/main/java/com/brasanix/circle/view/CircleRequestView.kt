package com.brasanix.circle.view

import com.google.gson.r
import com.miteria.common.baseUI.BaseView

/**
 * Each result callback may receive null, so implementations must null-check it.
 */
interface CircleRequestView : BaseView {
    fun showRequestLoading()
    fun hideRequestLoading()
    fun showRequestPending(result: r?)
    fun showRequestSuccess(result: r?)
    fun showRequestFailure(result: r?)
    fun showRequestEmpty()
}
