package com.brasanix.personal.mvp.view

import com.brasanix.personal.entry.BindWXData
import com.miteria.common.baseUI.BaseView

/**
 * View contract of the customer service WeChat page.
 */
interface BindWxView : BaseView {
    fun showWxKefuInfo(data: BindWXData?) {}
}
