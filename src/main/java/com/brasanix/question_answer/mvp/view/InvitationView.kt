/*
 * Two separate loads report here: the invitation list and an invitation message string, each with
 * its own failure callback.
 */
package com.brasanix.question_answer.mvp.view

import com.brasanix.question_answer.bean.ListItemUnifiedBeans
import com.miteria.common.baseUI.BaseView

/**
 * 邀请我回答的问题
 */
interface InvitationView : BaseView {
    fun onListLoaded(t: ListItemUnifiedBeans?)
    fun onListLoadFailed(t: Throwable?)
    fun onInvitationMessageLoaded(t: String?)
    fun onInvitationMessageFailed(t: Throwable?)
}
