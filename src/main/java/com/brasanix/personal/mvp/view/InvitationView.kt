package com.brasanix.personal.mvp.view

import com.brasanix.personal.entry.InvitationTopData
import com.brasanix.personal.entry.InviteRuleData
import com.brasanix.personal.entry.MyInvitationData
import com.google.gson.JsonObject
import com.miteria.common.baseUI.BaseView

/**
 * View contract of the invitations page: the ranking, the user's invitations, the rules and the reward.
 */
interface InvitationView : BaseView {
    fun showInvitationTop(result: InvitationTopData) {}

    fun showMyInvitation(result: MyInvitationData) {}

    fun showInviteRule(result: InviteRuleData) {}

    fun showRewardDialog(result: JsonObject) {}
}
