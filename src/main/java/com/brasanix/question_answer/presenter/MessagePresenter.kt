/*
 * Loads invitation data for the InvitationView through the ArticleRequest model. Each method
 * builds a parameter map and subscribes the model call with a subscriber that later reads the view
 * through viewOf.
 */
package com.brasanix.question_answer.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.question_answer.mvp.view.InvitationView
import com.brasanix.question_answer.model.ArticleRequest
import com.brasanix.tools.params.MapBuilder

class MessagePresenter : BasePresenter<ArticleRequest, InvitationView>() {

    // Gives the subscriber classes access to the attached view.
    fun viewOf(): InvitationView? = mView

    public fun loadList(page: Int = 1, limit: Int = 10) {
        // Called with no arguments, this sends page=1 and limit=10.
        val params = MapBuilder.buildMap("page", page, "limit", limit) as HashMap<String, Any>
        toSubscribe(mModel?.getArticleList(params), InvitationListSubscriber(this))
    }

    fun loadInvitationMessage() {
        val params = MapBuilder.buildMap("msgType", "INVITATION_TO_ANSWER") as HashMap<String, Any>
        toSubscribe(mModel?.getArticleText(params), InvitationMessageSubscriber(this))
    }
}
