/*
 * Callbacks for adding a consultant: success, or failure with a message.
 */
package com.tencent.qcloud.tim.uikit.modules.zmt.mvp.view

import com.miteria.common.baseUI.BaseView

interface AddConsultantViewI : BaseView {
    fun addConsultantSuccess()

    fun consultantError(errMsg: String)
}
