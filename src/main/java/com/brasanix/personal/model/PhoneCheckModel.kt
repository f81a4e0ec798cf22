/*
 * Forwards two code requests to ApiService, each with the caller's params map: sendCode returns a
 * raw JsonObject and checkCode a typed ReturnTrueData.
 */
package com.brasanix.personal.model

import com.brasanix.personal.api.ApiService
import com.brasanix.personal.entry.ReturnTrueData
import com.google.gson.JsonObject
import io.reactivex.Flowable

/**
 * 找回支付密码的数据仓库: 发送并校验验证码
 */
class PhoneCheckModel : PersonalBaseModel<ApiService>() {

    fun sendCode(params: Map<String, Any>): Flowable<JsonObject> {
        return api!!.sendPayPasswordCode(params)
    }

    fun checkCode(params: Map<String, Any>): Flowable<ReturnTrueData> {
        return api!!.checkPayPasswordCode(params)
    }
}
