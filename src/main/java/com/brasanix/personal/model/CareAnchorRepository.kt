package com.brasanix.personal.model

import android.annotation.SuppressLint
import com.brasanix.personal.api.ApiService
import com.brasanix.personal.entry.CareLiveData

/**
 * 主播开播提醒页面的数据仓库
 */
class CareAnchorRepository : PersonalBaseModel<ApiService>() {

    /**
     * 加载我的关注主播列表数据，每页20条
     * @param page  第几页
     * @param appUserid 当前登录用户id
     */
    @SuppressLint("CheckResult")
    fun loadCareAnchors(page: String,appUserid: String): io.reactivex.Flowable<CareLiveData> {
        // The page size is fixed at "20" and sent as a string like page; changing it shifts every
        // page boundary.
        return this.api!!.queryCareAnchor(page, "20",appUserid)
    }

    /**
     * 关注主播
     * @param params 传递给接口的参数
     */
    @SuppressLint("CheckResult")
    fun saveFollowStatus(params: Map<String, Any>?): io.reactivex.Flowable<com.google.gson.JsonObject> {
        // Both methods throw NullPointerException on a null API, here through !! after ?. rather
        // than on api directly.
        return this.api?.saveFollowStatus(params)!!
    }
}
