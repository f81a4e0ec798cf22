package com.brasanix.personal.model

import com.google.gson.r
import com.brasanix.personal.api.ApiService
import com.brasanix.personal.entry.NewsFansData
import com.brasanix.personal.entry.ReadCountData
import io.reactivex.e_2

/**
 * Every method asserts that api is set, so a call made before it is set throws
 * NullPointerException.
 */
class NewsFansModel : BaseModel<ApiService>() {
    fun loadFans(page: Int, limit: Int): e_2<NewsFansData> {
        return api?.loadNewsFans(page, limit)!!
    }

    fun saveFollowStatus(params: Map<String, Any>): e_2<r> {
        return api?.saveFollowStatus(params)!!
    }

    fun getReadCount(msgType:String): e_2<ReadCountData>? {
        return api?.getReadCount(msgType)!!
    }
}
