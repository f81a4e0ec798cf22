package com.brasanix.personal.mvp.view

import com.brasanix.personal.entry.WalletBalanceData
import com.brasanix.personal.entry.WalletTypeData
import com.brasanix.personal.entry.WithdrawListBean
import com.miteria.common.baseUI.BaseView

/**
 * View contract of the wallet lists: the wallet types, the balance records and the withdrawals.
 */
interface BalanceListView : BaseView {
    fun showWalletTypes(data: WalletTypeData) {}

    fun showWalletBalance(data: WalletBalanceData) {}

    fun showWithdrawList(data: WithdrawListBean) {}
}
