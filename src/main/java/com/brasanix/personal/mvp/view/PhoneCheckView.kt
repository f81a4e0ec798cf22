package com.brasanix.personal.mvp.view

import com.brasanix.personal.entry.ReturnTrueData
import com.google.gson.JsonObject
import com.miteria.common.baseUI.BaseView

/**
 * View contract of the phone check: the code sent and the code verified.
 */
interface PhoneCheckView : BaseView {
    fun onCodeSent(data: JsonObject) {}

    fun onCodeVerified(data: ReturnTrueData) {}
}
