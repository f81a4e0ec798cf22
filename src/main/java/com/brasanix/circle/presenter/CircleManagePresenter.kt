/*
 * Sends a community's management requests to CircleManageRequest. Each call adds the user ID
 * stored under "userID" to its parameters. Only the detail, member and authority queries report
 * back to the view, through observers tied to this presenter. The settings and removal calls
 * report to observers that are given no presenter.
 */
package com.brasanix.circle.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.circle.bean.CircleManagerBean
import com.brasanix.circle.model.CircleManageRequest
import com.brasanix.circle.view.CircleManageView
import com.brasanix.tools.params.MapBuilder
import com.brasanix.tools.prefs.AppPrefs

class CircleManagePresenter:BasePresenter<CircleManageRequest,CircleManageView>(){

    /**
     * Fetches one community's details by its id. CommunityInfoSubscriber then hands the result to
     * this presenter's view.
     */
    fun queryCircleDetail(id:String){
        val params = MapBuilder.buildMap(
                "appUserid", AppPrefs.getString("userID"),
                "id", id)
        toSubscribe(mModel?.getCommunityInfo(params),CommunityInfoSubscriber(this))
    }


    /**
     * The same id is sent under the key communityId here, while queryCircleDetail sends it as id.
     */
    fun queryCommunityMembers(id:String){
        val params = MapBuilder.buildMap(
                "appUserid", AppPrefs.getString("userID"),
                "communityId", id)
        toSubscribe(mModel?.getCircleManager(params),CircleManagerObserver(this))
    }

    /**
     * Sends the bean's three notice flags exactly as they are at call time. The caller must set
     * the new values on the bean before calling.
     */
    fun updateNoticeSettings(id:String,bean:CircleManagerBean.ResultBean){
        val prams:MutableMap<String,Any> = HashMap()
        prams["appUserid"] = AppPrefs.getString("userID")
        prams["id"] = id
        prams["newNoteNotice"] = bean.newNoteNotice
        prams["newMemberNotice"] = bean.newMemberNotice
        prams["newGroupMemberNotice"] = bean.newGroupMemberNotice
        toSubscribe(mModel?.updateNoticeSettings(prams),StatusChangeObserver())
    }

    /**
     * Sends the bean's join type and join setting as they stand. The map is typed Any, so each
     * value must be non-null.
     */
    fun updateJoinSettings(id: String,bean: CircleManagerBean.ResultBean){
        val prams:MutableMap<String,Any> = HashMap()
        prams["appUserid"] = AppPrefs.getString("userID")
        prams["id"] = id
        prams["joinCommunityType"] = bean.joinCommunityType
        prams["communityJoin"] = bean.communityJoin
        toSubscribe(mModel?.updateJoinSettings(prams),StatusToggleObserver())
    }

    /**
     * Sends only the bean's contentAuthor value. CircleStatusObserver only logs the outcome, so
     * the view is not told whether it succeeded.
     */
    fun updateContentAuthor(id:String,bean:CircleManagerBean.ResultBean){
        val prams:MutableMap<String,Any> = HashMap()
        prams["appUserid"] = AppPrefs.getString("userID")
        prams["id"] = id
        prams["contentAuthor"] = bean.contentAuthor
        toSubscribe(mModel?.updateContentAuthor(prams),CircleStatusObserver())
    }


    /**
     * Sends the id with the user ID through getGroupInfo. Success is only logged, and the view
     * receives no callback.
     */
    fun removeMember(id:String){
        val params = MapBuilder.buildMap(
                "appUserid", AppPrefs.getString("userID"),
                "id", id)
        toSubscribe(mModel?.getGroupInfo(params),CircleStatusObserver())
    }


    /**
     * Passes the bare user ID string, not a parameter map, to getLiveAuthority.
     */
    fun loadUserCircles(){
        val appUserid = AppPrefs.getString("userID")
        toSubscribe(mModel?.getLiveAuthority(appUserid),AuthoritySubscriber(this))
    }

}
