/*
 * Takes a group's join applications as a list whose entries may be null, or a failure.
 */
package com.tencent.qcloud.tim.uikit.modules.zmt.mvp.view

import com.miteria.common.baseUI.BaseView
import com.tencent.qcloud.tim.uikit.modules.group.apply.GroupApplyInfo

interface GroupApplyViewI : BaseView {
    fun applySuccess(bean: List<GroupApplyInfo?>)

    fun applyError()
}
