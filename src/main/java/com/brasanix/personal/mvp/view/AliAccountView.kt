package com.brasanix.personal.mvp.view

import com.brasanix.personal.entry.AliPayInfoData
import com.brasanix.personal.entry.BindAliData
import com.zallalin.shop.bean.ReturnData
import com.miteria.common.baseUI.BaseView

/**
 * View contract of the cash out page: the bound Alipay account, its binding and the withdrawal.
 */
interface AliAccountView : BaseView {
    fun showAliPayInfo(result: AliPayInfoData) {}

    fun showBindResult(result: BindAliData) {}

    fun onWithdrawSubmitted(result: ReturnData) {}

    fun onWithdrawFailed(error: String) {}
}
