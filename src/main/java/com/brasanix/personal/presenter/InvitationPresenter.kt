/*
 * Drives the invitation screen with four loaders. Each builds its request, pairs it with a
 * subscriber bound to this presenter and hands both to toSubscribe. The two token-based loads read
 * the token from AppPrefs and clear mRxManage before subscribing, which the rule and info loads
 * don't do.
 */
package com.brasanix.personal.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.personal.model.InvitationRepository
import com.brasanix.personal.mvp.view.InvitationView
import com.brasanix.tools.prefs.AppPrefs

class InvitationPresenter : BasePresenter<InvitationRepository, InvitationView>() {


    fun loadMyInvitations(page: Int, limit: Int) {
        mRxManage.clear()
        val token = AppPrefs.getString("token")
        // page and limit go out unchanged, so page 2 with limit 20 asks for that page of 20 rows.
        val params: MutableMap<String, Any> = HashMap()
        params["token"] = token
        params["page"] = page
        params["limit"] = limit

        val view = MyInvitationSubscriber(this)
        toSubscribe(mModel?.loadMyInvitation(params), view)

    }

    fun loadInvitationTop() {
        mRxManage.clear()
        val token = AppPrefs.getString("token")
        val view = InvitationTopSubscriber(this)
        // Here the token is passed bare rather than in a map.
        toSubscribe(mModel?.loadInvitationTop(token), view)
    }

    fun loadInviteRule() {
        val params = HashMap<String, Any>()
        // The rule is fetched for the fixed INVITE_FRIENDS action code.
        params["actionCode"] = "INVITE_FRIENDS"
        val view = InviteRuleSubscriber(this)
        toSubscribe(mModel?.loadInviteRule(params), view)
    }

    fun loadInvitationInfo() {
        // The reply is raw JSON, which the view shows as a reward dialog.
        val subscriber = JsonObjectSubscriber(this)
        toSubscribe(mModel?.loadInviteInfo(), subscriber)
    }
}
