/*
 * Reports the people who can be invited, a refreshed list, and the result of inviting one.
 */
package com.brasanix.question_answer.mvp.view

import com.brasanix.question_answer.bean.InviteListBean
import com.miteria.common.baseUI.BaseView

/**
 * 邀请回答：相关的人与我关注的人，及邀请的结果
 */
interface InviteListView : BaseView {
    fun onInvitesLoaded(t: InviteListBean?)
    fun onLoadError(t: Throwable?)
    fun onInvitesRefreshed(t: InviteListBean?)
    fun onInviteError(t: Throwable?)
    /**
     * Marks one row as invited; position is that row's index.
     */
    fun markInvited(t: String?, position: Int)
    fun onInviteFailed(t: Throwable?)
}
