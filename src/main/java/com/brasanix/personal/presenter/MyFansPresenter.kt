/*
 * Loads a user's follow list, saves follow toggles and checks follow state, each request with its
 * own observer bound back to this presenter.
 */
package com.brasanix.personal.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.personal.model.CareRepository
import com.brasanix.personal.mvp.view.MyFansView
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs

class MyFansPresenter : BasePresenter<CareRepository, MyFansView>() {

    fun loadFollows(appUserid: String, page: Int, limit: Int) {
        toSubscribe(mModel?.loadMyCare(appUserid, page, limit), CareListObserver(this))
    }

    fun toggleFollow(starUserid: String, isCancel: Int) {
        // The follower always comes from the stored userID preference, not from appUserid;
        // isCancel also goes to CareStatusObserver.
        val params = MapBuilder.buildMap("starUserid", starUserid,
                "followerUserid", AppPrefs.getString("userID"),
                "isCancel", isCancel)
        toSubscribe(mModel?.saveFollowStatus(params), CareStatusObserver(this, isCancel))
    }

    fun loadFollowState() {
        toSubscribe(mModel?.loadUserFollowStatus(), FollowStateObserver(this))
    }

}
