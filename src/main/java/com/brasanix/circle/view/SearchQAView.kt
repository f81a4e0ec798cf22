package com.brasanix.circle.view

import com.brasanix.circle.middleUI.list.ListView2
import com.brasanix.circle.bean.QuestionBean

/**
 * What the presenter tells its screen.
 */
interface SearchQAView : ListView2<QuestionBean> {
    fun onReload() {}

    fun resetList() {}
}
