/*
 * Takes one GroupAllInfo page of members and owner, or a bare failure.
 */
package com.tencent.qcloud.tim.uikit.modules.zmt.mvp.view

import com.miteria.common.baseUI.BaseView
import com.tencent.qcloud.tim.uikit.bean.GroupAllInfo

interface GroupMemberViewI : BaseView {
    fun groupSuccess(data: GroupAllInfo)

    fun groupError()
}
