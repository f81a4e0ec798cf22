/*
 * QuestionSortSubscriber delivers categories to showChannels; when that request fails, showError
 * is not called.
 */
package com.brasanix.question_answer.mvp.view

import com.brasanix.question_answer.bean.StatisticInfoBean
import com.fensato.www.bean.SortBean
import com.miteria.common.baseUI.BaseView

/**
 * 问答首页：分类与我的统计
 */
interface QuestionView : BaseView {
    fun showChannels(t: SortBean?)
    fun showStatistics(t: StatisticInfoBean?)
    fun showError(t: Throwable?)
}
