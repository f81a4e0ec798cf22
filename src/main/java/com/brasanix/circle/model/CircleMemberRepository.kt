/*
 * Same member-info and member-list requests as CircleMemberListRepository, plus a member-settings
 * request; all three forward params to CircleApi unchanged.
 */
package com.brasanix.circle.model

import com.google.gson.JsonObject
import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.CircleMembersBean
import io.reactivex.Flowable

class CircleMemberRepository : BaseApiRepository<CircleApi>() {
    //获取圈子成员信息 接口
    fun getCircleMemberInfo(params: Map<String, Any?>): Flowable<JsonObject> {
        return api?.getCircleMemberInfo(params)!!
    }
    //获取圈子成员列表 接口
    fun getCircleMembers(params: Map<String, Any?>): Flowable<CircleMembersBean> {
        return api?.getCircleMembers(params)!!
    }
    fun getMemberSettings(params: Map<String, Any?>): Flowable<JsonObject> {
        // Settings come back as an untyped Gson JsonObject, like member info.
        return api?.getMemberSettings(params)!!
    }
}
