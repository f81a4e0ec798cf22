package com.brasanix.personal.mvp.view

import com.brasanix.personal.entry.VipCenterData
import com.brasanix.personal.entry.VipCenterGiftData
import com.miteria.common.baseUI.BaseView

/**
 * View contract of the VIP center: its data and the gifts.
 */
interface VipCenterView : BaseView {
    fun showVipCenter(data: VipCenterData) {}

    fun showVipCenterGift(data: VipCenterGiftData) {}
}
