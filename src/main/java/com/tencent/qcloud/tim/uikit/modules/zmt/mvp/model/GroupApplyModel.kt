/*
 * Forwards group-application requests to BaseApiService and returns its Flowable as is: applicant
 * lookup, joining, saving an application and the points update. Each method dereferences api with
 * !!, so a call made while api is null throws NullPointerException instead of returning a stream.
 */
package com.tencent.qcloud.tim.uikit.modules.zmt.mvp.model

import com.fensato.www.bean.IntegralBean
import com.google.gson.JsonObject
import com.miteria.common.baseUI.BaseModel
import com.tencent.qcloud.tim.uikit.bean.GroupApplyBean
import com.tencent.qcloud.tim.uikit.http.BaseApiService
import io.reactivex.Flowable

class GroupApplyModel : BaseModel<BaseApiService>() {
    override val hostType: Int get() {
        return 5
    }
    fun queryALLAddGroupIMApplyInfo(params: Map<String, Any>): Flowable<GroupApplyBean> {
        return api?.queryALLAddGroupIMApplyInfo(params)!!
    }
    fun joinGroup(params: Map<String, Any>?):Flowable<JsonObject>{
        return api?.joinGroupIM(params)!!
    }
    fun saveApplyGroup(params: Map<String, Any>?):Flowable<JsonObject>{
        return api?.saveApplyGroup(params)!!
    }
    fun pointsTaskTypeUpdate(params: Map<String, Any>?):Flowable<IntegralBean>{
        return api?.pointsTaskTypeUpdate(params)!!
    }
}
