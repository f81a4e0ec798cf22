/*
 * Told by WxConsultantPresenter: the bound consultant, a failure of either request, or a bind
 * success.
 */
package com.tencent.qcloud.tim.uikit.modules.zmt.mvp.view

import com.miteria.common.baseUI.BaseView
import com.tencent.qcloud.tim.uikit.bean.BindWxBean

interface WxConsultantViewI : BaseView {
    fun consultantSuccess(bean: BindWxBean.ResultBean)

    fun consultantError()

    fun addConsultantSuccess()
}
