/*
 * Builds request maps for a circle's member list and for granting administrator rights, and pairs
 * each request with an observer that reports back to this presenter's view. Both requests carry
 * the current user's id, read from AppPrefs under "userID".
 */
package com.brasanix.circle.presenter

import android.text.TextUtils
import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.model.CircleMemberListRepository
import com.brasanix.circle.view.CircleAdministratorView
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs

class CircleAdministratorPresenter : BasePresenter<CircleMemberListRepository, CircleAdministratorView>() {
    /**
     * Pages hold 20 members. memberRole defaults to "admin" and userName to empty, and each key is
     * added only when non-empty, so passing "" for memberRole leaves the role out of the request.
     */
    fun loadMembers(communityId: String, page: Int, memberRole: String = "admin", userName: String = "") {
        val size: Int = 20
        val map = MapBuilder.buildMap("appUserid", AppPrefs.getString("userID")
                , "page", page, "limit", size, "communityId", communityId) as HashMap<String, Any>
        if (!TextUtils.isEmpty(memberRole)) {
            map["memberRole"] = memberRole
        }
        if (!TextUtils.isEmpty(userName)) {
            map["userName"] = userName
        }

        toSubscribe(mModel?.getCircleMembers(map), MembersObserver(this))
    }

    /**
     * position is not sent; MemberActionObserver keeps it so the response can be tied to a row,
     * and flag is always sent as true.
     */
    fun setAdministrator(communityId: String, adminAppUserid: String, position: Int) {
        val maps = MapBuilder.buildMap("adminAppUserid", adminAppUserid
                , "communityId", communityId, "appUserid", AppPrefs.getString("userID")
                , "flag", true)
        toSubscribe(mModel?.getCircleMemberInfo(maps), MemberActionObserver(this, position))
    }
}
