/*
 * Receives a page of followed questions, or the load error.
 */
package com.brasanix.question_answer.mvp.view

import com.brasanix.question_answer.bean.ListItemUnifiedBeans
import com.miteria.common.baseUI.BaseView

/**
 * 我关注的问答
 */
interface FocusQuestionView : BaseView {
    fun onListLoaded(data: ListItemUnifiedBeans?)
    /**
     * Unlike most sibling views, the error here is non-null.
     */
    fun onLoadError(error: Throwable)
}
