/*
 * Sends note actions for one note or for the current user through the model. Each call builds its
 * parameter map and pairs the model's observable with a subscriber that reports to this
 * presenter's view via getView. The three noteId calls differ only in the model method and the
 * subscriber, and the user id is read from AppPrefs under "userID" at call time.
 */
package com.brasanix.question_answer.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.question_answer.mvp.view.NoteActionView
import com.brasanix.question_answer.model.MiscRequest
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs

class NoteActionPresenter : BasePresenter<MiscRequest, NoteActionView>() {

    // Gives the subscriber classes access to the protected view
    internal fun getView(): NoteActionView? = mView

    fun loadNoteInfo(noteId: String) {
        val map = MapBuilder.buildMap("noteId", noteId) as HashMap<String, Any>
        toSubscribe(mModel?.getMiscRecord(map), CommentJsonSubscriber(this))
    }

    fun loadComments(noteId: String) {
        val map = MapBuilder.buildMap("noteId", noteId) as HashMap<String, Any>
        toSubscribe(mModel?.getMiscText(map), CommentTextSubscriber(this))
    }

    fun loadReplies(noteId: String) {
        val map = MapBuilder.buildMap("noteId", noteId) as HashMap<String, Any>
        toSubscribe(mModel?.getMiscAlias(map), ReplyTextSubscriber(this))
    }

    fun pointsTaskTypeUpdate(){
        val map = MapBuilder.buildMap("channelType", "ANDROID", "actionCode", "SHARING_CONTENT",
                "relationBizId", AppPrefs.getString("userID"))
        toSubscribe(mModel?.pointsTaskTypeUpdate(map), CommentIntegralSubscriber(this))
    }

    fun loadUserNoteStatus(id: String) {
        val map = MapBuilder.buildMap("userId", AppPrefs.getString("userID"), "id", id)
        // DefaultSubscriber is built without a reference to this presenter, unlike the other
        // calls.
        toSubscribe(mModel?.getMiscStatus(map), DefaultSubscriber())
    }
}
