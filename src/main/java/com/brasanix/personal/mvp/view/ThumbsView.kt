package com.brasanix.personal.mvp.view

import com.brasanix.personal.entry.ThumbsData
import com.miteria.common.baseUI.BaseView

/**
 * View contract of the likes messages: a page of them and the unread count.
 */
interface ThumbsView : BaseView {
    fun onThumbsLoaded(result: ThumbsData) {}

    fun onReadCountLoaded(count: Int) {}
}
