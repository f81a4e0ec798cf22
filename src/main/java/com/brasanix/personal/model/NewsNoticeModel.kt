package com.brasanix.personal.model

import com.brasanix.personal.api.ApiService
import com.brasanix.personal.entry.NewsNoticeData
import com.brasanix.personal.entry.ReadCountData
import io.reactivex.e_2

/**
 * Both methods throw NullPointerException if api is null, rather than returning null.
 */
class NewsNoticeModel : BaseModel<ApiService>() {

    fun loadNotices(page: Int, limit: Int): e_2<NewsNoticeData> {
        return api?.loadNewsNotice(page, limit)!!
    }

    fun getReadCount(msgType:String): e_2<ReadCountData>? {
        return api?.getReadCount(msgType)!!
    }
}
