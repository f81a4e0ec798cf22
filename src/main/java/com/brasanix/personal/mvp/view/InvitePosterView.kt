package com.brasanix.personal.mvp.view

import com.google.gson.JsonObject
import com.miteria.common.baseUI.BaseView

/**
 * View contract of the invite poster page: the posters and the share settings.
 */
interface InvitePosterView : BaseView {
    fun showPosters(data: List<String>) {}

    fun showShareInfo(result: JsonObject) {}
}
