package com.brasanix.personal.model

import android.annotation.SuppressLint
import com.brasanix.personal.api.ApiService
import com.brasanix.personal.entry.MyCareData

/**
 * 互相关注页面的数据仓库
 */
class MyCareRepository : PersonalBaseModel<ApiService>() {

    /**
     * 加载我的关注列表数据
     * @param appUserid 当前登录用户id
     * @param page  第几页
     * @param limit 每页多少条数据
     */
    @SuppressLint("CheckResult")
    fun loadMyCare(appUserid: String,page: Int, limit:Int): io.reactivex.Flowable<MyCareData> {
        // This calls queryMyCareList, not the queryCareList used by CareRepository.loadMyCare,
        // even though both take the same arguments.
        return this.api?.queryMyCareList(appUserid, page,limit)!!
    }

    /**
     * 保存互相关注状态
     * @param params 传递给接口的参数
     */
    @SuppressLint("CheckResult")
    fun saveFollowStatus(params: Map<String, Any>?): io.reactivex.Flowable<com.google.gson.JsonObject> {
        // A null params map is passed on to the API unchanged.
        return this.api?.saveFollowStatus(params)!!
    }

}
