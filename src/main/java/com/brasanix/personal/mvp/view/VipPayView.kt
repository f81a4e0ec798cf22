package com.brasanix.personal.mvp.view

import com.brasanix.personal.entry.OrderPayStatusData
import com.brasanix.personal.entry.VipInfoData
import com.brasanix.personal.entry.VipPayCreateOrderData
import com.miteria.common.baseUI.BaseView

/**
 * View contract of the VIP payment: the VIP's data, a created order and its payment state.
 */
interface VipPayView : BaseView {
    fun onVipInfoLoaded(data: VipInfoData) {}

    fun onVipOrderCreated(data: VipPayCreateOrderData) {}

    fun showVipOrder(data: VipPayCreateOrderData) {}

    fun onOrderPayStatusLoaded(data: OrderPayStatusData) {}
}
