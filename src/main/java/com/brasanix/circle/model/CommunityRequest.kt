/*
 * Groups CircleApi calls for community info, notices and group details, plus joining a circle or
 * group. joinGroup maps to joinGroupIM, and getGroupApply takes a bare group id instead of a
 * params map.
 */
package com.brasanix.circle.model

import com.brasanix.circle.api.CircleApi

class CommunityRequest : BaseApiRepository<CircleApi>(){
    fun getCommunityInfo(params: Map<String, Any>?) = api?.getCommunityInfo(params)!!

    fun joinCircle(params: Map<String, Any>?) = api?.joinCircle(params)!!

    //动态社区公告
    fun getDynamicCommunityNotice (params: Map<String, Any>?) = api?.getDynamicCommunityNotice(params)!!

    fun joinGroup(params: Map<String, Any>?) = api?.joinGroupIM(params)!!

    fun getGroupApply(gId : String) = api?.getGroupApply(gId)!!

    fun getGroupInfo(params: Map<String, Any>?) = api?.getGroupInfo(params)!!
}
