package com.brasanix.personal.mvp.view

import com.brasanix.personal.entry.NewsRadioData
import com.miteria.common.baseUI.BaseView

/**
 * View contract of the broadcast messages: a page of them and the unread count.
 */
interface NewsRadioView : BaseView {
    fun showNewsRadio(result: NewsRadioData) {}

    fun showReadCount(count: Int) {}
}
