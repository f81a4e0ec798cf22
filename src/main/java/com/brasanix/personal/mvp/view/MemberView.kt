package com.brasanix.personal.mvp.view

import com.brasanix.personal.entry.MemberInfoData
import com.brasanix.personal.entry.RechargeData
import com.miteria.common.baseUI.BaseView

/**
 * View contract of the recharge page: the member's data and a created recharge order.
 */
interface MemberView : BaseView {
    fun showMemberInfo(data: MemberInfoData) {}

    fun startPayment(data: RechargeData) {}
}
