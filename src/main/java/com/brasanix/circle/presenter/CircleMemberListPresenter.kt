/*
 * Requests one page of a circle's members and hands the repository stream to the base presenter's
 * toSubscribe, together with an observer that holds this presenter. Both loaders read the user id
 * from AppPrefs on every call and send a fixed page size of 20. Only the repository call and the
 * observer type differ between them.
 */
package com.brasanix.circle.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.model.CircleMemberRequest
import com.brasanix.circle.view.CircleMemberListView
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs

class CircleMemberListPresenter : BasePresenter<CircleMemberRequest, CircleMemberListView>() {
    fun loadCircleMembers(communityId: String, page: Int) {
        // page is sent unchanged, so whether the first page is 0 or 1 depends on the caller.
        val params = MapBuilder.buildMap(
                "appUserid", AppPrefs.getString("userID"),
                "page", page,
                "limit", 20,
                "communityId", communityId
        )
        toSubscribe(mModel?.getCircleMembers(params), CircleMembersObserver(this))
    }

    /**
     * Sends the same parameters as loadCircleMembers. Only the repository call and the observer
     * differ.
     */
    fun loadCircleNewMembers(communityId: String, page: Int) {
        val params = MapBuilder.buildMap(
                "appUserid", AppPrefs.getString("userID"),
                "page", page,
                "limit", 20,
                "communityId", communityId
        )
        toSubscribe(mModel?.getCircleNewMembers(params), CircleNewMemberObserver(this))
    }
}
