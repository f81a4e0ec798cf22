/*
 * Each request has its own success and error pair, and the detail arrives as raw JSON for the view
 * to read.
 */
package com.brasanix.question_answer.mvp.view

import com.brasanix.question_answer.bean.IntegralBean
import com.google.gson.JsonObject
import com.miteria.common.baseUI.BaseView

/**
 * 问题详情：详情、关注与取消关注、分享积分
 */
interface NoteActionView : BaseView {
    /**
     * The view must pick fields out of the JsonObject itself.
     */
    fun onDetailLoaded(data: JsonObject?)
    fun onDetailError(error: Throwable?)
    fun onFollowSuccess(message: String?)
    fun onFollowError(error: Throwable?)
    fun onUnfollowSuccess(message: String?)
    fun onUnfollowError(error: Throwable?)
    fun onIntegralLoaded(integral: IntegralBean?)
    fun onEmptyEvent()
}
