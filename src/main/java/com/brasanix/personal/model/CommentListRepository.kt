/*
 * Backs the personal comment list screen with two independent api calls: one for a page of
 * comments and one for the read count of a message type.
 */
package com.brasanix.personal.model

import android.annotation.SuppressLint
import com.brasanix.personal.api.ApiService
import com.brasanix.personal.entry.CommentListData
import com.brasanix.personal.entry.ReadCountData

/**个人可见评论列表页面的数据仓库*/
class CommentListRepository : PersonalBaseModel<ApiService>() {

    /**
     * 加载评论列表数据
     * @param page  页码
     * @param limit 每页数据量
     */
    @SuppressLint("CheckResult")
    fun loadCommentList(page: Int,limit: Int ): io.reactivex.Flowable<CommentListData> {
        // page and limit are passed to api as given, with no range check here.
        return this.api?.queryCommentList(page,limit)!!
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
