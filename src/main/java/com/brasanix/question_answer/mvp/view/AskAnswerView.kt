/*
 * Callbacks for a paged question-and-answer list, covering each page, failures, collect results
 * and points earned by sharing.
 */
package com.brasanix.question_answer.mvp.view

import com.brasanix.question_answer.bean.IntegralBean
import com.brasanix.question_answer.bean.ListItemUnifiedBeans
import com.google.gson.JsonObject
import com.miteria.common.baseUI.BaseView

/**
 * 问答列表：分页、点赞、收藏与分享积分
 */
interface AskAnswerView : BaseView {
    fun onListLoaded(t: ListItemUnifiedBeans?)
    fun onRequestFailed(t: Throwable?)
    /**
     * position points the result at a row of the list.
     */
    fun onShareIntegral(position: Int, t: IntegralBean?)
    fun onEmpty()
    /**
     * cells is the raw JSON response, left for the view to read.
     */
    fun onCollectSuccess(cells: JsonObject?, position: Int)
    fun onFinish()
    fun onIntegralLoaded(t: IntegralBean?)
    fun notImplemented()
}
