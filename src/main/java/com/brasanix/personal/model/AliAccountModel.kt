/*
 * Forwards the Alipay account and withdrawal calls to ApiService through the api from
 * PersonalBaseModel, returning each Flowable as given; a null api throws at the !! before any
 * request is made.
 */
package com.brasanix.personal.model

import com.brasanix.personal.api.ApiService
import com.brasanix.personal.entry.AliPayInfoData
import com.brasanix.personal.entry.BindAliData
import com.zallalin.shop.bean.ReturnData
import io.reactivex.Flowable

/**
 * 可提现收益与支付宝账号的数据仓库
 */
class AliAccountModel : PersonalBaseModel<ApiService>() {

    fun loadAliPayInfo(): Flowable<AliPayInfoData> {
        return api!!.queryAliPayInfo()
    }

    fun withdrawToAli(params: Map<String, Any>): Flowable<ReturnData> {
        return api!!.withdrawToAli(params)
    }

    fun bindAliAccount(txAliAccount: String): Flowable<BindAliData> {
        return api!!.bindAliAccount(txAliAccount)
    }
}
