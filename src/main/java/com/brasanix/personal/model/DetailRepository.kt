package com.brasanix.personal.model

import android.annotation.SuppressLint
import com.brasanix.personal.api.ApiService
import com.brasanix.personal.entry.DetailData

/**
 * 个人可见资讯详情的数据仓库
 */
class DetailRepository : PersonalBaseModel<ApiService>() {

    /**
     * 加载资讯详情数据
     * @param page  页码
     * @param limit 每页数据量
     */
    @SuppressLint("CheckResult")
    fun loadDetails(page: Int,limit: Int): io.reactivex.Flowable<DetailData> {
        // Paging goes into a map under the keys "page" and "limit"; renaming a key changes the
        // request that is sent.
        val params = HashMap<String, Any>()
        params["page"] = page
        params["limit"] =limit
        // If api returns null, the !! throws NullPointerException here rather than returning
        // null.
        return this.api?.queryDetail(params)!!
    }

}
