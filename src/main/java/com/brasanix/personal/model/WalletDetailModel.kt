/*
 * Loads the details of one record by orderId: loadWalletDetail for a balance record and
 * loadWithdrawDetail for a withdrawal, each passing the id straight to ApiService.
 */
package com.brasanix.personal.model

import com.brasanix.personal.api.ApiService
import com.brasanix.personal.entry.WalletBalanceDetailData
import com.brasanix.personal.entry.WithdrawDetailData
import io.reactivex.Flowable

/**
 * 交易详情的数据仓库
 */
class WalletDetailModel : PersonalBaseModel<ApiService>() {

    fun loadWalletDetail(orderId: String): Flowable<WalletBalanceDetailData> {
        return api!!.queryWalletDetail(orderId)
    }

    fun loadWithdrawDetail(orderId: String): Flowable<WithdrawDetailData> {
        return api!!.queryWithdrawDetail(orderId)
    }
}
