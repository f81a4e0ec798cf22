package com.brasanix.personal.mvp.view

import com.zallalin.shop.bean.ReturnData
import com.miteria.common.baseUI.BaseView

/**
 * View contract of the payment password check: the checked password.
 */
interface WithdrawView : BaseView {
    fun onPasswordVerified(data: ReturnData) {}
}
