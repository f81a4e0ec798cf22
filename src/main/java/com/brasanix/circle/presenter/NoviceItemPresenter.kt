/*
 * Loads note entities for interest ids and sends like and shareNote requests for notes. Like
 * results report back by list position through PositionInterestObserver.
 */
package com.brasanix.circle.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.model.NoteRepository
import com.brasanix.circle.view.InterestView
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs

class NoviceItemPresenter : BasePresenter<NoteRepository, InterestView>() {
    /**
     * The three strings pass straight to the repository; no parameter map is built, unlike the
     * other requests here.
     */
    fun loadInterests(interestIds: String, page: String, limit: String) {
        toSubscribe(mModel?.fetchNoteEntities(interestIds, page, limit), NoteEntityObserver(this))

    }

    fun likeItem(appUserid: String, position: Int, id: String) {
        val maps = MapBuilder.buildMap("appUserid", appUserid
                , "id", id, "likeSrc", "ANDROID")
        toSubscribe(mModel?.likeNote(maps), PositionInterestObserver(this, position))
    }

    /**
     * Sends shareNote with the current user id; CircleStatusObserver gets no reference to this
     * presenter.
     */
    fun loadRecord(id: String) {
        val maps = MapBuilder.buildMap("userId", AppPrefs.getString("userID"), "id", id)
        toSubscribe(mModel?.shareNote(maps), CircleStatusObserver())
    }

}
