package com.brasanix.personal.mvp.view

import com.brasanix.personal.entry.CommentListData
import com.miteria.common.baseUI.BaseView

/**
 * View contract of the comment messages: a page of them and the unread count.
 */
interface CommentListView : BaseView {
    fun onCommentsLoaded(result: CommentListData) {}

    fun onUnreadCountChanged(count: Int) {}
}
