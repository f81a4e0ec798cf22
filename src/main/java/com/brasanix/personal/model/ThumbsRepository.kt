/*
 * Backs the like list screen with a paged like list and a read count for a message type, both
 * passed straight to the inherited api.
 */
package com.brasanix.personal.model

import android.annotation.SuppressLint
import com.brasanix.personal.api.ApiService
import com.brasanix.personal.entry.ReadCountData
import com.brasanix.personal.entry.ThumbsData

/**
 * 个性化点赞页面的数据仓库
 */
class ThumbsRepository : PersonalBaseModel<ApiService>() {

    /**
     * 加载点赞列表
     */
    @SuppressLint("CheckResult")
    fun loadThumbs(page: Int,limit: Int): io.reactivex.Flowable<ThumbsData> {
        // page and limit reach api unchecked, so zero or negative values are not rejected here.
        return this.api?.queryThumbs(page,limit)!!
    }

    /**
     * 加载资讯阅读量
     * @param msgType 资讯类型
     */
    @SuppressLint("CheckResult")
    fun loadReadCount(msgType: String): io.reactivex.Flowable<ReadCountData> {
        return this.api?.queryReadCount(msgType)!!
    }
}
