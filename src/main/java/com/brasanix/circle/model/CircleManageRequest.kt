/*
 * Gathers the CircleApi calls for reading circle, group and manager data, for updating circle
 * settings and for checking live-streaming authority.
 */
package com.brasanix.circle.model

import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.AuthorityData
import io.reactivex.Flowable

class CircleManageRequest : BaseApiRepository<CircleApi>(){
    fun getCommunityInfo(params: Map<String, Any>?) = api?.getCommunityInfo(params)!!

    fun getCircleManager(params: Map<String, Any>?) = api?.getCircleManager(params)!!

    /**
     * The notice, join and content-author updates all call updateCircleSettings, so which setting
     * changes depends only on the keys in params.
     */
    fun updateNoticeSettings(params: Map<String, Any>?) = api?.updateCircleSettings(params)!!

    fun updateJoinSettings(params: Map<String, Any>?) = api?.updateCircleSettings(params)!!

    fun updateContentAuthor(params: Map<String, Any>?) = api?.updateCircleSettings(params)!!

    fun getGroupInfo(params: Map<String, Any>?) = api?.getGroupInfo(params)!!

    //直播权限
    fun getLiveAuthority(appUserid: String): Flowable<AuthorityData> = api!!.checkLiveAuthority(appUserid)
}
