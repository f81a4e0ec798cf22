/*
 * Issues community and group requests for the circle detail screen, each sending the stored userID
 * preference as appUserid. Each method builds its parameter map, takes the matching call from
 * CommunityRequest and subscribes an observer. Detail, application and apply-status results reach
 * the view, while joinGroup and loadGroupInfo use observers built without the presenter.
 */
package com.brasanix.circle.presenter

import android.text.TextUtils
import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.model.CommunityRequest
import com.brasanix.circle.view.CircleDetailView
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs
class GroupPresenter : BasePresenter<CommunityRequest, CircleDetailView>() {

    fun queryGroupDetail(id: String) {
        val params = MapBuilder.buildMap("appUserid", AppPrefs.getString("userID"), "id", id)
        toSubscribe(mModel?.getCommunityInfo(params), GroupDetailSubscriber(this))
    }


    fun applyToGroup(communityId:String,communityGroupImId:String,applyMsg:String){

        // applyMsg is included only when it is non-empty, so an application without a message
        // leaves the key out.
        val params = MapBuilder.buildMap("appUserid", AppPrefs.getString("userID"),"communityId", communityId,"communityGroupImId",communityGroupImId) as HashMap<String, Any>
        if(!TextUtils.isEmpty(applyMsg)){
            params.put("applyMsg",applyMsg)
        }

        toSubscribe(mModel?.joinCircle(params),IntegralObserver(this))
    }

    fun loadMembers(communityId: String) {
        val params = MapBuilder.buildMap("appUserid", AppPrefs.getString("userID"), "communityId", communityId)
        toSubscribe(mModel?.getDynamicCommunityNotice(params), CommunityNoticeSubscriber(this))
    }

    fun joinGroup(communityId: String, groupId: String) {
        // Builds a String-to-String map directly, and the result is only logged by
        // JoinGroupStatObserver.
        var params = HashMap<String, String>()
        val userId = AppPrefs.getString("userID")
        params.put("appUserid", userId)
        params.put("communityGroupImId", groupId)
        toSubscribe(mModel?.joinGroup(params), JoinGroupStatObserver())
    }

    fun checkApplyStatus(gId:String) {
        toSubscribe(mModel?.getGroupApply(gId), GroupApplyStatusObserver(this))
    }


    fun loadGroupInfo(id:String) {
        val params = MapBuilder.buildMap("appUserid", AppPrefs.getString("userID"), "id", id)
        toSubscribe(mModel?.getGroupInfo(params), CircleStatusObserver())
    }
}
