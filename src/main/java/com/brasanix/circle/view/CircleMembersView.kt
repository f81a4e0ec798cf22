/*
 * Callbacks for a circle member list: empty, loading-end and error states, the loaded
 * CircleMembersBean, and per-entry results that carry the affected position.
 */
package com.brasanix.circle.view

import com.miteria.common.baseUI.BaseView
import com.brasanix.circle.bean.CircleMembersBean

interface CircleMembersView : BaseView{
    fun showMembersEmpty()
    fun hideMembersLoading()
    fun showMembers(list: CircleMembersBean)
    fun showMembersError(t: Throwable?)
    fun onMemberRemoved(position: Int)
    fun onMemberActionDone(position: Int)
}
