package com.brasanix.personal.mvp.view

import com.zallalin.shop.bean.ReturnData
import com.miteria.common.baseUI.BaseView

/**
 * View contract of the payment password setting: the saved password.
 */
interface ExchangeView : BaseView {
    fun onPasswordSet(data: ReturnData) {}
}
