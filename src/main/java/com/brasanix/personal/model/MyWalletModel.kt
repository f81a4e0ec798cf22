/*
 * Forwards two argument-free wallet queries to ApiService, one typed as MyWalletData and one as
 * the shared ReturnData, each returned unchanged.
 */
package com.brasanix.personal.model

import com.brasanix.personal.api.ApiService
import com.brasanix.personal.entry.MyWalletData
import com.zallalin.shop.bean.ReturnData
import io.reactivex.Flowable

/**
 * 我的钱包的数据仓库
 */
class MyWalletModel : PersonalBaseModel<ApiService>() {

    fun loadMyWallet(): Flowable<MyWalletData> {
        return api!!.queryMyWallet()
    }

    fun loadWalletReturns(): Flowable<ReturnData> {
        return api!!.queryWalletReturns()
    }
}
