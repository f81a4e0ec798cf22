/*
 * Takes a ServiceUserInfo to show, or a failure with no detail.
 */
package com.tencent.qcloud.tim.uikit.modules.zmt.mvp.view

import com.fensato.www.bean.ServiceUserInfo
import com.miteria.common.baseUI.BaseView

interface HiShareViewI : BaseView {
    fun showServiceMessage(info: ServiceUserInfo)

    fun showError()
}
