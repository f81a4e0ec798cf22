/*
 * Wraps the group-member list query and member removal as BaseApiService calls, and hands their
 * Flowables straight back to the caller.
 */
package com.tencent.qcloud.tim.uikit.modules.zmt.mvp.model

import com.google.gson.JsonObject
import com.miteria.common.baseUI.BaseModel
import com.tencent.qcloud.tim.uikit.bean.GroupAllInfo
import com.tencent.qcloud.tim.uikit.http.BaseApiService
import io.reactivex.Flowable

class GroupMemberModel :BaseModel<BaseApiService>(){
    override val hostType: Int get() {
        return 5
    }
    /**
     * Always asks for 20 members per page; only groupId and page come from the caller.
     */
    fun queryALLGroupIMMemberInfo(groupId:String,page:Int): Flowable<GroupAllInfo> {
        return api?.queryALLGroupIMMemberInfo(groupId,page,20)!!
    }

    fun removeGroupIMMember(parames:Map<String,Any>) : Flowable<JsonObject>{
        return api?.removeGroupIMMember(parames)!!
    }

}
