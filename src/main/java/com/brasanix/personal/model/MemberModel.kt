/*
 * Forwards two calls to ApiService: queryMemberInfo with no arguments, and recharge with the
 * caller's params map, returning each Flowable unchanged.
 */
package com.brasanix.personal.model

import com.brasanix.personal.api.ApiService
import com.brasanix.personal.entry.MemberInfoData
import com.brasanix.personal.entry.RechargeData
import io.reactivex.Flowable

/**
 * 余额充值的数据仓库
 */
class MemberModel : PersonalBaseModel<ApiService>() {

    fun loadMemberInfo(): Flowable<MemberInfoData> {
        return api!!.queryMemberInfo()
    }

    fun recharge(params: Map<String, Any>): Flowable<RechargeData> {
        return api!!.recharge(params)
    }
}
