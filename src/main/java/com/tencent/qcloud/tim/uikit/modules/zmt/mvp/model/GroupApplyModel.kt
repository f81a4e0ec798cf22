package com.tencent.qcloud.tim.uikit.modules.zmt.mvp.model

import com.fensato.www.bean.IntegralBean
import com.google.gson.r
import com.miteria.common.baseUI.BaseModel
import com.tencent.qcloud.tim.uikit.bean.GroupApplyBean
import com.tencent.qcloud.tim.uikit.http.BaseApiService
import io.reactivex.e_2

class GroupApplyModel : BaseModel<BaseApiService>() {
    /**
     * Every model in this package returns 5 here.
     */
    override fun getHostType(): Int {
        return 5
    }
    fun queryALLAddGroupIMApplyInfo(params: Map<String, Any>): e_2<GroupApplyBean> {
        // If getApi() yields null, the !! throws a NullPointerException instead of returning null.
        return getApi()?.queryALLAddGroupIMApplyInfo(params)!!
    }
    fun joinGroup(params: Map<String, Any>?):e_2<r>{
        return getApi()?.joinGroupIM(params)!!
    }
    fun saveApplyGroup(params: Map<String, Any>?):e_2<r>{
        return getApi()?.saveApplyGroup(params)!!
    }
    fun pointsTaskTypeUpdate(params: Map<String, Any>?):e_2<IntegralBean>{
        return getApi()?.pointsTaskTypeUpdate(params)!!
    }
}
