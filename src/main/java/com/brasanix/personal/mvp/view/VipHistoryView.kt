package com.brasanix.personal.mvp.view

import com.brasanix.personal.entry.GoodsOrderInfoData
import com.brasanix.personal.entry.VipCenterGiftData
import com.brasanix.personal.entry.VipUpdateHistoryData
import com.miteria.common.baseUI.BaseView

/**
 * View contract of the VIP upgrade history: the records, the gifts and a created order.
 */
interface VipHistoryView : BaseView {
    fun showHistory(data: VipUpdateHistoryData) {}

    fun showGiftData(data: VipCenterGiftData) {}

    fun showOrderInfo(data: GoodsOrderInfoData) {}
}
