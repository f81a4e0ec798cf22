package com.brasanix.personal.mvp.view

import com.brasanix.personal.entry.CenterInfoData
import com.zallalin.shop.bean.ReturnData
import com.miteria.common.baseUI.BaseView

/**
 * View contract of the personal info page: the user's data and the result of a change.
 */
interface CenterView : BaseView {
    fun onUserInfoLoaded(userInfo: CenterInfoData?) {}

    fun onDataEmpty() {}

    fun onModifyResult(returnData: ReturnData?, type: Int) {}

    fun onReturnDataFailed() {}
}
