/*
 * Forwards two member requests to CircleApi: one returns member info as a Gson JsonObject and the
 * other returns the typed member list. CircleMemberRepository has both methods too.
 */
package com.brasanix.circle.model

import com.google.gson.JsonObject
import com.brasanix.circle.api.CircleApi
import com.brasanix.circle.bean.CircleMembersBean
import io.reactivex.Flowable

class CircleMemberListRepository : BaseApiRepository<CircleApi>() {
    //获取圈子成员信息接口
    fun getCircleMemberInfo(params: Map<String, Any?>):Flowable<JsonObject>{
        return api?.getCircleMemberInfo(params)!!
    }
    //获取圈子成员列表接口
    fun getCircleMembers(params: Map<String, Any?>): Flowable<CircleMembersBean> {
        return api?.getCircleMembers(params)!!
    }
}
