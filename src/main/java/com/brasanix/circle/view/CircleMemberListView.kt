/*
 * Declares callbacks for CircleMembersBean and CircleNewMemberBean results that share one onError;
 * all arguments may be null and each default body does nothing.
 */
package com.brasanix.circle.view

import com.brasanix.circle.bean.CircleMembersBean
import com.brasanix.circle.bean.CircleNewMemberBean
import com.miteria.common.baseUI.BaseView

/**
 * What the presenter tells its screen.
 */
interface CircleMemberListView : BaseView {
    fun onMembersLoaded(t: CircleMembersBean?) {}

    fun onNewMembersLoaded(t: CircleNewMemberBean?) {}

    fun onError(t: Throwable?) {}
}
