/*
 * Passes the wallet type, balance and withdrawal list queries straight to ApiService and returns
 * its Flowables unchanged; each method asserts with !! that api is non-null, so it throws if the
 * api is missing.
 */
package com.brasanix.personal.model

import com.brasanix.personal.api.ApiService
import com.brasanix.personal.entry.WalletBalanceData
import com.brasanix.personal.entry.WalletTypeData
import com.brasanix.personal.entry.WithdrawListBean
import io.reactivex.Flowable

/**
 * 钱包明细的数据仓库
 */
class BalanceListModel : PersonalBaseModel<ApiService>() {

    fun loadWalletTypes(): Flowable<WalletTypeData> {
        return api!!.queryWalletTypes()
    }

    fun loadWalletBalance(params: Map<String, String>): Flowable<WalletBalanceData> {
        return api!!.queryWalletBalance(params)
    }

    fun loadWithdrawList(params: Map<String, String>): Flowable<WithdrawListBean> {
        return api!!.queryWithdrawList(params)
    }
}
