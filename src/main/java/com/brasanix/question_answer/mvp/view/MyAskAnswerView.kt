/*
 * MyAskAnswerPresenter drives this view; its subscribers reach it through viewOf(), which is null
 * once no view is attached.
 */
package com.brasanix.question_answer.mvp.view

import com.brasanix.question_answer.bean.IntegralBean
import com.brasanix.question_answer.bean.ListItemUnifiedBeans
import com.google.gson.JsonObject
import com.miteria.common.baseUI.BaseView

/**
 * 我的问答：分页、删除回答、点赞、收藏与分享积分
 */
interface MyAskAnswerView : BaseView {
    fun onListLoaded(data: ListItemUnifiedBeans?)
    fun onLoadError(error: Throwable)
    /**
     * position names the list row the deleted answer occupied.
     */
    fun onDeleteSuccess(content: String, position: Int)
    fun onDeleteError(error: Throwable)
    /**
     * likeAnswer hands its position to IntegralSubscriber.
     */
    fun onIntegralShared(position: Int, data: IntegralBean?)
    fun onRequestComplete()
    fun onUpdateTotalLoaded(data: IntegralBean?)
    fun onRequestStart()
    /**
     * data is the raw JSON response, and unlike most callbacks here it is non-null.
     */
    fun onCollectSuccess(data: JsonObject, position: Int)
    fun onNoteStatusError()
    fun onRequestCancel()
}
