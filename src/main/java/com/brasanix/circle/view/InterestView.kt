/*
 * Declares callbacks with empty defaults; showNotes needs a non-null NoteEntityData, and onSuccess
 * carries no data at all.
 */
package com.brasanix.circle.view

import com.brasanix.circle.bean.IntegralBean
import com.brasanix.circle.bean.NoteEntityData
import com.miteria.common.baseUI.BaseView

/**
 * What the presenter tells its screen.
 */
interface InterestView : BaseView {
    fun showNotes(result: NoteEntityData) {}

    fun onLikeSuccess(position: Int, t: IntegralBean?) {}

    fun onSuccess() {}
}
