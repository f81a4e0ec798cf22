package com.brasanix.circle.view

import com.brasanix.circle.middleUI.list.PageListView
import com.brasanix.circle.bean.QuestionBean

/**
 * What the presenter tells its screen.
 */
interface SearchQAView : PageListView<QuestionBean> {
    fun onReload() {}

    fun resetList() {}
}
