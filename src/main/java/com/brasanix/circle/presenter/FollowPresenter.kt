/*
 * Handles follow actions on a user profile: loading the target's details, following or
 * unfollowing, checking follow state and updating a status. Each method builds a parameter map and
 * passes the repository call to toSubscribe, with an observer bound to this presenter. The current
 * user id is read from AppPrefs on each call where it is needed.
 */
package com.brasanix.circle.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.model.PersonalDetailsRepository
import com.brasanix.circle.view.PersonalDetailsView
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs

class FollowPresenter : BasePresenter<PersonalDetailsRepository, PersonalDetailsView>() {

    fun queryUserInfo(targetUserId: String) {
        val params: Map<String, Any> = MapBuilder.buildMap("targetUserId", targetUserId)
        toSubscribe(mModel?.fetchPersonalDetails(params), PersonalDetailsObserver(this))

    }

    /**
     * 关注或取消关注
     */
    fun followUser(starUserid: String, isCancel: String) {
        // isCancel is passed through unchanged as a string, and the current user is sent as
        // followerUserid.
        val params: Map<String, Any> = MapBuilder.buildMap("starUserid", starUserid,
                "followerUserid", AppPrefs.getString("userID"),
                "isCancel", isCancel)
        toSubscribe(mModel?.saveFollowStatus(params), IntegralDetailObserver(this))

    }

    fun checkFollowState(starUserid: String) {
        val params: Map<String, Any> = MapBuilder.buildMap("targetUserId", starUserid,
                "userId", AppPrefs.getString("userID"))
        // starUserid is handed to StringResultSubscriber as well as being sent in the request.
        toSubscribe(mModel?.fetchUserRaw(params), StringResultSubscriber(this, starUserid))

    }

    fun updateStatus(starUserid: String) {
        // status is sent as the fixed integer 2, with starUserid as targetUserId.
        val params: Map<String, Any> = MapBuilder.buildMap("targetUserId", starUserid,
                "status", 2,
                "userId", AppPrefs.getString("userID"))
        toSubscribe(mModel?.submitUserRaw(params), ContentActionObserver(this, starUserid))

    }

    companion object {

        /**
         * Exposes mView, which may be null, to code outside the presenter.
         */
        fun peekView(presenter: FollowPresenter) = presenter.mView

    }
}
