/*
 * Forwards the black list query and removal to ApiService; removal goes through updateBlackList
 * and yields a raw Gson JsonObject, not a typed result.
 */
package com.brasanix.personal.model

import com.brasanix.personal.api.ApiService
import com.brasanix.personal.entry.BlackListData
import com.google.gson.JsonObject
import io.reactivex.Flowable

/**
 * 黑名单的数据仓库
 */
class BlackListModel : PersonalBaseModel<ApiService>() {

    fun loadBlackList(params: Map<String, Any>): Flowable<BlackListData> {
        return api!!.queryBlackList(params)
    }

    fun removeBlackList(params: Map<String, Any>): Flowable<JsonObject> {
        return api!!.updateBlackList(params)
    }
}
