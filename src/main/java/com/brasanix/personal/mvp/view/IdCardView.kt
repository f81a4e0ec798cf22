package com.brasanix.personal.mvp.view

import com.google.gson.JsonObject
import com.miteria.common.baseUI.BaseView

/**
 * View contract of the real name authentication: its result.
 */
interface IdCardView : BaseView {
    fun showIdCardAuth(result: JsonObject) {}
}
