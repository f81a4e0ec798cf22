/*
 * Declares screen callbacks for a CircleMembersBean result, member removal by position and
 * failures; each default body is empty, so un-overridden calls do nothing.
 */
package com.brasanix.circle.view

import com.brasanix.circle.bean.CircleMembersBean
import com.miteria.common.baseUI.BaseView

/**
 * What the presenter tells its screen.
 */
interface CircleAdministratorView : BaseView {
    fun onError3(t: Throwable) {}

    fun onMembersLoaded(result: CircleMembersBean?) {}

    fun onDeleteFailed() {}

    fun onMemberRemoved(position: Int) {}
}
