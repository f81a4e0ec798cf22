/*
 * Receives one page of search results, or the error that ended the search.
 */
package com.brasanix.question_answer.mvp.view

import com.brasanix.question_answer.bean.ListItemUnifiedBeans
import com.miteria.common.baseUI.BaseView

/**
 * 健康百科搜索结果
 */
interface NoteListView : BaseView {
    fun onLoadSuccess(t: ListItemUnifiedBeans?)
    fun onLoadError(t: Throwable?)
}
