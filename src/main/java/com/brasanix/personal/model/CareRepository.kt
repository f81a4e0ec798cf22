/*
 * Delegates the follow-list screen's requests to the inherited api: a paged follow list for a
 * given user, saving follow status, and querying status for the user held in AppPrefs. Nothing is
 * cached, and each call returns api's Flowable.
 */
package com.brasanix.personal.model

import android.annotation.SuppressLint
import com.brasanix.personal.api.ApiService
import com.brasanix.personal.entry.MyCareData
import com.brasanix.tools.prefs.AppPrefs

/**
 * 开播提醒页面的数据仓库
 */
class CareRepository : PersonalBaseModel<ApiService>() {

    /**
     * 加载我的关注列表数据
     * @param appUserid 当前的用户id
     * @param page  第几页
     * @param limit 每页数据量
     */
    @SuppressLint("CheckResult")
    fun loadMyCare(appUserid: String,page: Int ,limit: Int): io.reactivex.Flowable<MyCareData> {
        return this.api?.queryCareList(appUserid, page,limit)!!
    }

    /**
     * 保存互相关注状态
     * @param params 接口需要携带的参数
     */
    @SuppressLint("CheckResult")
    fun saveFollowStatus(params: Map<String, Any>?): io.reactivex.Flowable<com.google.gson.JsonObject> {
        return this.api?.saveFollowStatus(params)!!
    }

    /**
     * 加载当前用户的关注状态
     */
    @SuppressLint("CheckResult")
    fun loadUserFollowStatus(): io.reactivex.Flowable<com.google.gson.JsonObject> {
        // The id is read under the key "userID" on every call, so the id stored at that moment is
        // the one used.
        val userId = AppPrefs.getString("userID")
        return this.api?.queryUserFollowStatus(userId)!!
    }
}
