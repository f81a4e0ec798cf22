/*
 * submitExchange sends params to the api's savePayPassword and returns its ReturnData Flowable
 * unchanged.
 */
package com.brasanix.personal.model

import com.brasanix.personal.api.ApiService
import com.zallalin.shop.bean.ReturnData
import io.reactivex.Flowable

/**
 * 支付密码设置的数据仓库
 */
class ExchangeModel : PersonalBaseModel<ApiService>() {

    fun submitExchange(params: Map<String, Any>): Flowable<ReturnData> {
        return api!!.savePayPassword(params)
    }
}
