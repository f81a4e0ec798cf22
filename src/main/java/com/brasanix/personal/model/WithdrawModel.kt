/*
 * submitWithdraw sends params to the api's checkPayPassword and returns its ReturnData Flowable
 * unchanged.
 */
package com.brasanix.personal.model

import com.brasanix.personal.api.ApiService
import com.zallalin.shop.bean.ReturnData
import io.reactivex.Flowable

/**
 * 支付密码校验的数据仓库
 */
class WithdrawModel : PersonalBaseModel<ApiService>() {

    fun submitWithdraw(params: Map<String, Any>): Flowable<ReturnData> {
        return api!!.checkPayPassword(params)
    }
}
