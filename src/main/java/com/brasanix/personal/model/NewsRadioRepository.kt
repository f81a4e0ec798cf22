/*
 * Backs the news radio screen with a paged news radio query and a read-count query by message
 * type, each forwarded straight to the inherited api.
 */
package com.brasanix.personal.model

import android.annotation.SuppressLint
import com.brasanix.personal.api.ApiService
import com.brasanix.personal.entry.NewsRadioData
import com.brasanix.personal.entry.ReadCountData

/**
 * 新闻电台的数据仓库
 */
class NewsRadioRepository : PersonalBaseModel<ApiService>() {

    /**
     * 加载新闻电台数据
     * @param page   页码
     * @param limit 每页数据量
     */
    @SuppressLint("CheckResult")
    fun loadNewsRadio(page: Int,limit: Int): io.reactivex.Flowable<NewsRadioData> {
        return this.api?.queryNewsRadio(page,limit)!!
    }

    /**
     * 加载资讯阅读量
     * @param msgType 资讯类型
     */
    @SuppressLint("CheckResult")
    fun loadReadCount(msgType: String): io.reactivex.Flowable<ReadCountData> {
        // This is the same api call as loadReadCount in the comment list and thumbs repositories.
        return this.api?.queryReadCount(msgType)!!
    }
}
