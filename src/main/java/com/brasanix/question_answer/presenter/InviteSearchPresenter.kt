/*
 * Loads a page of users to invite to a question and sends an invite to one of them. Each request
 * has its own subscriber, which reports to the InviteView.
 */
package com.brasanix.question_answer.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.question_answer.model.InviteShareRequest
import com.brasanix.question_answer.mvp.view.InviteView
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs

/**
 * 邀请业务处理
 */
class InviteSearchPresenter : BasePresenter<InviteShareRequest, InviteView>() {
    /**
     * page and limit default to 1 and 10, but they come before required parameters, so a caller
     * that omits them must pass nickName and questionId by name.
     */
    fun loadInviteList(page: Int=1, nickName:String, questionId:String , limit: Int=10) {
        val params = MapBuilder.buildMap("page", page, "limit", limit,
                "nickName", nickName, "questionId", questionId) as HashMap<String, Any?>
        toSubscribe(mModel?.getShareList(params), InviteSearchSubscriber(this))
    }

    fun sendInvite(beInvite:String, businessId:String, position:Int) {
        // Both userId and inviter are taken from the stored userID.
        val params = MapBuilder.buildMap("userId", AppPrefs.getString("userID"), "inviter",
                AppPrefs.getString("userID"), "beInvite", beInvite, "businessType",
                0, "businessId", businessId) as HashMap<String, Any?>
        toSubscribe(mModel?.getShareText(params), InviteSubscriber(this, position = position))
    }

    companion object {
        @JvmStatic
        fun getmView(presenter: InviteSearchPresenter): InviteView? {
            return presenter.mView
        }
    }
}
