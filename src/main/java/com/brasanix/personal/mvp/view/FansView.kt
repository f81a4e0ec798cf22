package com.brasanix.personal.mvp.view

import com.brasanix.personal.entry.NewsFansData
import com.miteria.common.baseUI.BaseView

/**
 * View contract of the new fans messages: a page of them, a changed follow and the unread count.
 */
interface FansView : BaseView {
    fun showFansData(result: NewsFansData) {}

    fun onFollowChanged(isCancel: Int) {}

    fun setUnreadCount(count: Int) {}
}
