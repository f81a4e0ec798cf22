/*
 * Issues member-management requests for one community and routes each response through its own
 * observer back to CircleMembersView. loadMembers fetches a page of twenty members, optionally
 * filtered. transferOwner and setAdmin act on a single member and carry its list position, so the
 * view can update that row.
 */
package com.brasanix.circle.presenter

import android.text.TextUtils
import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.model.CircleMemberRepository
import com.brasanix.circle.view.CircleMembersView
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs

class CircleMemberPresenter : BasePresenter<CircleMemberRepository, CircleMembersView>() {

    /**
     * 加载成员列表
     *
     * @param memberRole 为空时不传
     * @param userName 为空时不传
     */
    fun loadMembers(communityId: String, page: Int, memberRole: String = "", userName: String = "") {
        // The map is cast to HashMap so that optional filters can be added, and only when they are
        // non-empty. For example, loadMembers("c1", 2, userName = "ann") sends appUserid, page 2,
        // limit 20, communityId c1 and userName, but no memberRole.
        val map = MapBuilder.buildMap("appUserid", AppPrefs.getString("userID"),
                "page", page, "limit", 20, "communityId", communityId)
                as HashMap<String, Any>
        if (!TextUtils.isEmpty(memberRole))
            map.put("memberRole", memberRole)
        if (!TextUtils.isEmpty(userName))
            map.put("userName", userName)
        toSubscribe(mModel?.getCircleMembers(map), SearchMembersObserver(this))
    }

    fun transferOwner(oldAppUserid: String, communityId: String, newAppUserid: String, newGlobalUid: String, position: Int) {
        val map = MapBuilder.buildMap("oldAppUserid", oldAppUserid, "communityId", communityId,
                "newAppUserid", newAppUserid, "newGlobalUid", newGlobalUid)
        // TransferOwnerObserver reports success by position and shows the empty members state on
        // error.
        toSubscribe(mModel?.getMemberSettings(map), TransferOwnerObserver(this, position))
    }

    /**
     * 设置副群主
     */
    fun setAdmin(communityId: String, adminAppUserid: String, position: Int) {
        val map = MapBuilder.buildMap("adminAppUserid", adminAppUserid,
                "communityId", communityId, "appUserid", AppPrefs.getString("userID"), "flag", false)
        toSubscribe(mModel?.getCircleMemberInfo(map), AdminSetObserver(this, position))
    }

}
