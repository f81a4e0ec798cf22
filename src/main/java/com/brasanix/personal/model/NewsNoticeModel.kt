/*
 * Exposes the notice-list and read-count calls of the inherited api as Flowables, passing page,
 * limit and msgType through unchanged and leaving subscription to the caller.
 */
package com.brasanix.personal.model

import com.miteria.common.baseUI.BaseModel
import com.brasanix.personal.api.ApiService
import com.brasanix.personal.entry.NewsNoticeData
import com.brasanix.personal.entry.ReadCountData
import io.reactivex.Flowable

class NewsNoticeModel : BaseModel<ApiService>() {

    fun loadNotices(page: Int, limit: Int): Flowable<NewsNoticeData> {
        return api?.loadNewsNotice(page, limit)!!
    }

    fun getReadCount(msgType:String): Flowable<ReadCountData>? {
        return api?.getReadCount(msgType)!!
    }
}
