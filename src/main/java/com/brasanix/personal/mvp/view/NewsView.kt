package com.brasanix.personal.mvp.view

import com.brasanix.personal.entry.NewsNoticeData
import com.miteria.common.baseUI.BaseView

/**
 * View contract of the notices: a page of them and the unread count.
 */
interface NewsView : BaseView {
    fun showNotices(result: NewsNoticeData) {}

    fun showReadCount(count: Int) {}
}
