/*
 * NoteDetailListSubscriber feeds onNotesLoaded and onError from the list request, and drops both
 * when no view is attached.
 */
package com.brasanix.question_answer.mvp.view

import com.brasanix.question_answer.bean.IntegralBean
import com.brasanix.question_answer.bean.ListItemUnifiedBeans
import com.google.gson.JsonObject
import com.miteria.common.baseUI.BaseView

/**
 * 问题的回答列表：分页、收藏、点赞与分享积分
 */
interface NoteDetailView : BaseView {
    fun onNotesLoaded(t: ListItemUnifiedBeans?)
    fun onError(t: Throwable?)
    /**
     * position identifies the collected row; t is the raw JSON reply.
     */
    fun onCollected(t: JsonObject?, position: Int)
    fun onReady()
    fun onIntegralLoaded(t: IntegralBean?)
    fun onCleared()
    fun onIntegralUpdated(position: Int, t: IntegralBean?)
    fun onUnsupported()
}
