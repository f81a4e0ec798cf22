/*
 * Issues note-detail requests through the model: paged note lists, collecting, a points update, a
 * status lookup and liking. Each method builds a parameter map, often with the current user id
 * from AppPrefs, and passes the model's observable to toSubscribe with a subscriber that reports
 * to the view through getView. The collect and like subscribers also carry the list position back
 * to the view.
 */
package com.brasanix.question_answer.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.question_answer.mvp.view.NoteDetailView
import com.brasanix.question_answer.model.TaskRequest
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs

class NoteDetailPresenter : BasePresenter<TaskRequest, NoteDetailView>() {

    // Gives the subscriber classes access to the protected view
    internal fun getView(): NoteDetailView? = mView

    /**
     * The defaults give the first page of 10, so loadNotes(id) sends page 1 and limit 10.
     */
    fun loadNotes(noteId: String, page: Int = 1, limit: Int = 10) {
        val map = MapBuilder.buildMap("noteId", noteId,
                "page", page, "limit", limit) as HashMap<String, Any>
        toSubscribe(mModel?.getTaskList(map), NoteDetailListSubscriber(this))
    }

    fun collectNote(noteId: String, position: Int) {
        val map = MapBuilder.buildMap("appUserid", AppPrefs.getString("userID"), "noteId", noteId)
        toSubscribe(mModel?.getTaskHistory(map), NoteJsonSubscriber(this, position))
    }

    fun pointsTaskTypeUpdate(){
        val map = MapBuilder.buildMap("channelType", "ANDROID", "actionCode", "SHARING_CONTENT",
                "relationBizId", AppPrefs.getString("userID"))
        toSubscribe(mModel?.pointsTaskTypeUpdate(map), NoteIntegralSubscriber(this))
    }

    fun loadNoteDetail(id: String) {
        val map = MapBuilder.buildMap("id", id)
        toSubscribe(mModel?.getTaskStatus(map), DefaultSubscriber())
    }

    fun likeNote(appUserid: String, position: Int, id: String) {
        val map = MapBuilder.buildMap("appUserid", appUserid,
                "id", id, "likeSrc", "ANDROID")
        toSubscribe(mModel?.getTaskPoints(map), NoteLikeSubscriber(this, position))
    }
}
