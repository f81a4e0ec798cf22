/*
 * Saves mutual-follow status by passing the map to api.updateFollowStatus, where the other follow
 * repositories call saveFollowStatus; a null api throws NullPointerException.
 */
package com.brasanix.personal.model

import android.annotation.SuppressLint
import com.brasanix.personal.api.ApiService

/**
 * 互相关注以及直播消息提醒页面的数据仓库
 */
class FollowRepository : PersonalBaseModel<ApiService>() {
    /**
     * 保存互相关注状态
     * @param params 接口需要的参数
     */
    @SuppressLint("CheckResult")
    fun saveFollowStatus(params: Map<String, Any>?): io.reactivex.Flowable<com.google.gson.JsonObject> {
        return this.api?.updateFollowStatus(params)!!
    }
}
