package com.brasanix.personal.mvp.view

import com.brasanix.personal.entry.OrderStatusData
import com.miteria.common.baseUI.BaseView

/**
 * View contract of the member center: the state of a paid order.
 */
interface MemberCenterView : BaseView {
    fun showOrderStatus(result: OrderStatusData, payStatus: String) {}
}
