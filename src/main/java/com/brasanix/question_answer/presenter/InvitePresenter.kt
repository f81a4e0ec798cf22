/*
 * Drives the invite screen: two loaders fetch paged invitee data for a question, and sendInvite
 * posts one invitation. Each method builds a parameter map, takes the call from the InviteRequest
 * model and subscribes it with a subscriber that reports back through viewOf. loadAnswerInvitees
 * and loadInvitations send identical parameters but use different model calls and view callbacks.
 */
package com.brasanix.question_answer.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.question_answer.mvp.view.InviteListView
import com.brasanix.question_answer.model.InviteRequest
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs

class InvitePresenter : BasePresenter<InviteRequest, InviteListView>() {

    // Gives the subscriber classes access to the attached view.
    fun viewOf(): InviteListView? = mView

    /**
     * Called with only a questionId, this sends page=1 and limit=10.
     */
    public fun loadAnswerInvitees(questionId: String, page: Int = 1, limit: Int = 10) {
        val params = MapBuilder.buildMap(
            "page", page,
            "limit", limit,
            "questionId", questionId
        ) as HashMap<String, Any>
        toSubscribe(mModel?.getInviteList(params), InviteListSubscriber(this))
    }

    public fun loadInvitations(questionId: String, page: Int = 1, limit: Int = 10) {
        val params = MapBuilder.buildMap(
            "page", page,
            "limit", limit,
            "questionId", questionId
        ) as HashMap<String, Any>
        // Results reach the view through onInvitesRefreshed rather than onInvitesLoaded.
        toSubscribe(mModel?.getInviteCount(params), InviteeListSubscriber(this))
    }

    /**
     * The inviter is the stored userID, read on each call, and businessType is always 0.
     */
    fun sendInvite(beInvite: String, businessId: String, position: Int) {
        val params = MapBuilder.buildMap(
            "inviter", AppPrefs.getString("userID"),
            "beInvite", beInvite,
            "businessType", 0,
            "businessId", businessId
        ) as HashMap<String, Any>
        // The position is kept so that markInvited can update that row.
        toSubscribe(mModel?.getInviteText(params), InviteResultSubscriber(this, position))
    }
}
