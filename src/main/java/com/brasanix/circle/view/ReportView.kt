package com.brasanix.circle.view

import com.miteria.common.baseUI.BaseView

/**
 * What the presenter tells its screen.
 */
interface ReportView : BaseView {
    fun onReportFailed() {}

    fun onReportSuccess(t: com.google.gson.JsonObject) {}
}
