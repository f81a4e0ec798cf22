/*
 * Lets one view take either a balance record or a withdrawal record through two showDetail
 * overloads, both no-ops by default.
 */
package com.brasanix.personal.mvp.view

import com.brasanix.personal.entry.WalletBalanceDetailData
import com.brasanix.personal.entry.WithdrawDetailData
import com.miteria.common.baseUI.BaseView

/**
 * View contract of the wallet record details.
 */
interface WalletDetailView : BaseView {
    fun showDetail(data: WalletBalanceDetailData) {}

    fun showDetail(data: WithdrawDetailData) {}
}
