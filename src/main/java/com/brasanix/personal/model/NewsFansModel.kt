/*
 * Wraps the fans-list, follow-status and read-count API calls, handing back each Flowable as
 * received so a presenter can subscribe to it.
 */
package com.brasanix.personal.model

import com.miteria.common.baseUI.BaseModel
import com.google.gson.JsonObject
import com.brasanix.personal.api.ApiService
import com.brasanix.personal.entry.NewsFansData
import com.brasanix.personal.entry.ReadCountData
import io.reactivex.Flowable

class NewsFansModel : BaseModel<ApiService>() {
    /**
     * page and limit go to the API unchanged; nothing here checks their range.
     */
    fun loadFans(page: Int, limit: Int): Flowable<NewsFansData> {
        return api?.loadNewsFans(page, limit)!!
    }

    fun saveFollowStatus(params: Map<String, Any>): Flowable<JsonObject> {
        return api?.saveFollowStatus(params)!!
    }

    fun getReadCount(msgType:String): Flowable<ReadCountData>? {
        return api?.getReadCount(msgType)!!
    }
}
