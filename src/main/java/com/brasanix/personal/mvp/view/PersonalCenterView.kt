package com.brasanix.personal.mvp.view

import com.brasanix.personal.entry.CenterInfoData
import com.miteria.common.baseUI.BaseView

/**
 * View contract of the personal center: the user's data, or a failed load.
 */
interface PersonalCenterView : BaseView {
    fun showUserInfo(userInfo: CenterInfoData?) {}

    fun loginError() {}
}
