/*
 * Loads the next search page on pull-up, reusing the activity's current keyword, page and selected
 * ids; keyword must be non-null here.
 */
package com.brasanix.question_answer.activity

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener

/**
 * 健康百科搜索结果：上拉加载下一页（同一关键词和分类）
 */
class RefreshListener(private val activity: SearchHealthEncyclopediaActivity) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        activity.presenter?.loadNoteList(activity.keyword!!, activity.getMPage(), activity.selectedIds)
    }
}
