/*
 * Drives the screen for the user's own questions and answers through the UserRequest model:
 * listing, deleting, liking, note status and a points task update. Each method builds a parameter
 * map, obtains the model call and subscribes it. The subscriber later reads the view through
 * viewOf, and methods that take a position pass it along so the view can update that row.
 */
package com.brasanix.question_answer.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.question_answer.mvp.view.MyAskAnswerView
import com.brasanix.question_answer.model.UserRequest
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs

class MyAskAnswerPresenter : BasePresenter<UserRequest, MyAskAnswerView>() {

    // Gives the subscriber classes access to the attached view.
    fun viewOf(): MyAskAnswerView? = mView

    fun loadAnswerList(page: Int = 1, limit: Int = 10) {
        val params = MapBuilder.buildMap("page", page, "limit", limit) as HashMap<String, Any>
        toSubscribe(mModel?.getUserList(params), AnswerListSubscriber(this))
    }

    fun deleteAnswer(id: String, position: Int) {
        val params = MapBuilder.buildMap("id", id) as HashMap<String, Any>
        toSubscribe(mModel?.getUserText(params), AnswerDeleteSubscriber(this, position))
    }

    fun loadAnswerDetail(id: String) {
        val params = MapBuilder.buildMap("id", id)
        // DefaultSubscriber holds no presenter, so this result is not delivered to the view.
        toSubscribe(mModel?.getUserStatus(params), DefaultSubscriber())
    }

    fun likeAnswer(appUserid: String, position: Int, id: String) {
        // likeSrc is fixed to ANDROID, and appUserid comes from the caller, whereas loadNoteStatus
        // reads the stored userID.
        val params = MapBuilder.buildMap("appUserid", appUserid, "id", id, "likeSrc", "ANDROID")
        toSubscribe(mModel?.getUserPoints(params), IntegralSubscriber(this, position))
    }

    fun loadNoteStatus(noteId: String, position: Int) {
        val params = MapBuilder.buildMap("appUserid", AppPrefs.getString("userID"), "noteId", noteId)
        toSubscribe(mModel?.getUserRecord(params), NoteStatusSubscriber(this, position))
    }

    /**
     * Records a SHARING_CONTENT action keyed on the stored userID; AnswerDetailSubscriber reports
     * the returned IntegralBean through onUpdateTotalLoaded.
     */
    fun pointsTaskTypeUpdate() {
        val params = MapBuilder.buildMap(
            "channelType", "ANDROID",
            "actionCode", "SHARING_CONTENT",
            "relationBizId", AppPrefs.getString("userID")
        )
        toSubscribe(mModel?.pointsTaskTypeUpdate(params), AnswerDetailSubscriber(this))
    }
}
