/*
 * Receives one page of notes for a category, or the error that stopped it.
 */
package com.brasanix.question_answer.mvp.view

import com.brasanix.question_answer.bean.ListItemUnifiedBeans
import com.miteria.common.baseUI.BaseView

/**
 * 健康百科分类下的列表
 */
interface CategoryNoteView : BaseView {
    fun onNotesLoaded(t: ListItemUnifiedBeans?)
    fun onNotesLoadFailed(t: Throwable?)
}
