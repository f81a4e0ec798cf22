/*
 * Drives joining a community: loadJoinInfo fetches the information shown before joining, and
 * applyJoin submits the application. Both requests send the signed-in user ID from AppPrefs
 * together with the community ID.
 */
package com.brasanix.circle.presenter

import android.text.TextUtils
import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.model.JoinCommunityRepository
import com.brasanix.circle.view.CircleJoinView

class JoinGroupPresenter : BasePresenter<JoinCommunityRepository, CircleJoinView>() {

    fun loadJoinInfo(communityId: String) {
        val map = com.brasanix.tools.params.MapBuilder.buildMap("appUserid", com.brasanix.tools.prefs.AppPrefs.getString("userID"), "communityId", communityId)
                as HashMap<String, Any>
        toSubscribe(mModel?.fetchJoinCommunityInfo(map), JoinGroupInfoObserver(this))
    }

    fun applyJoin(communityId: String, communityGroupImId: String, applyMsg : String) {
        val map = com.brasanix.tools.params.MapBuilder.buildMap("appUserid", com.brasanix.tools.prefs.AppPrefs.getString("userID"),
                "communityId", communityId, "communityGroupImId", communityGroupImId)
                as HashMap<String, Any>
        // An empty application message is left out of the request entirely rather than sent as an
        // empty value. This is why the map is cast to HashMap, so the extra key can be added.
        if (!TextUtils.isEmpty(applyMsg)) {
            map.put("applyMsg", applyMsg)
        }
        toSubscribe(mModel?.fetchIntegralDetail(map), JoinApplyObserver(this))
    }


}
