/*
 * InviteSearchPresenter drives this view: loadInviteList results reach onInvitesLoaded or
 * onInviteError.
 */
package com.brasanix.question_answer.mvp.view

import com.brasanix.question_answer.bean.InviteListBean
import com.miteria.common.baseUI.BaseView

/**
 * 按昵称搜索可邀请的人，及邀请的结果
 */
interface InviteView : BaseView {
    fun onInvitesLoaded(bean: InviteListBean?)
    fun onInviteError(e: Throwable?)
    /**
     * index is a row position in the list.
     */
    fun markInvited(userId: String?, index: Int)
    fun onInviteFailed(e: Throwable?)
}
