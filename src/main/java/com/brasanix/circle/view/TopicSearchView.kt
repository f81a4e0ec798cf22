package com.brasanix.circle.view

import com.brasanix.circle.bean.TopicSearchListBean
import com.miteria.common.baseUI.BaseView

/**
 * What the presenter tells its screen.
 */
interface TopicSearchView : BaseView {
    fun showSearchResult(t: TopicSearchListBean) {}

    fun showError(t: Throwable?) {}
}
