/*
 * Loads profile data for the user info screen by passing the request map straight to
 * api.queryCenterInfo; a null api throws NullPointerException via !!.
 */
package com.brasanix.personal.model

import android.annotation.SuppressLint
import com.brasanix.personal.api.ApiService
import com.brasanix.personal.entry.CenterInfoData

/**
 * 用户信息页面的数据仓库
 */
class CenterInfoRepository : PersonalBaseModel<ApiService>() {

    /**
     * 加载个人信息数据
     * @param params  请求参数
     */
    @SuppressLint("CheckResult")
    fun loadCenterInfo(params: Map<String, Any>?): io.reactivex.Flowable<CenterInfoData> {
        return this.api?.queryCenterInfo(params)!!
    }
}
