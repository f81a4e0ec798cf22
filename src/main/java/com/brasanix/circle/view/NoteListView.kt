package com.brasanix.circle.view

import com.brasanix.circle.bean.HaoWuBen
import com.miteria.common.baseUI.BaseView

/**
 * What the presenter tells its screen.
 */
interface NoteListView : BaseView {
    fun onError4(t: Throwable?) {}

    fun showData(t: HaoWuBen?) {}
}
