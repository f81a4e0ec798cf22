package com.brasanix.personal.mvp.view

import com.brasanix.personal.entry.PointOrderData
import com.miteria.common.baseUI.BaseView

/**
 * View contract of the points shop: the order an exchange made.
 */
interface ChangeShopView : BaseView {
    fun showExchangeResult(result: PointOrderData) {}
}
