/*
 * Serves the personal center with profile data and with creating or updating a return request,
 * each forwarded to the inherited api with the caller's map.
 */
package com.brasanix.personal.model

import android.annotation.SuppressLint
import com.brasanix.personal.api.ApiService
import com.brasanix.personal.entry.CenterInfoData
import com.zallalin.shop.bean.ReturnData

/**
 * 个人中心数据仓库
 */
class UserCenterRepository : PersonalBaseModel<ApiService>() {

    /**
     * 加载个人信息数据
     * @param params 请求参数
     */
    @SuppressLint("CheckResult")
    fun loadCenterInfo(params: Map<String, Any>?): io.reactivex.Flowable<CenterInfoData> {
        return this.api?.queryCenterInfo(params)!!
    }

    /**
     * 更新申请退货
     * @param params 接口需要携带的参数
     */
    @SuppressLint("CheckResult")
    fun submitReturn(params: Map<String, Any?>?): io.reactivex.Flowable<ReturnData> {
        // This map allows null values (Map<String, Any?>), unlike createReturn's Map<String, Any>,
        // so callers may put null entries in it.
        return this.api?.updateReturn(params)!!
    }

    /**
     * 创建申请退货
     * @param params 接口需要携带的参数
     */
    @SuppressLint("CheckResult")
    fun createReturn(params: Map<String, Any>?): io.reactivex.Flowable<ReturnData> {
        return this.api?.createReturn(params)!!
    }
}
