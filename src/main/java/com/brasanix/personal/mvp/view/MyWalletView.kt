package com.brasanix.personal.mvp.view

import com.brasanix.personal.entry.MyWalletData
import com.zallalin.shop.bean.ReturnData
import com.miteria.common.baseUI.BaseView

/**
 * View contract of my wallet: the balance and the returns.
 */
interface MyWalletView : BaseView {
    fun showMyWallet(data: MyWalletData) {}

    fun showWalletReturns(data: ReturnData) {}
}
