package com.tencent.qcloud.tim.uikit.modules.zmt.mvp.model

import com.google.gson.r
import com.miteria.common.baseUI.BaseModel
import com.tencent.qcloud.tim.uikit.bean.GroupAllInfo
import com.tencent.qcloud.tim.uikit.http.BaseApiService
import io.reactivex.e_2

class GroupMemberModel :BaseModel<BaseApiService>(){
    override fun getHostType(): Int {
        return 5
    }
    fun queryALLGroupIMMemberInfo(groupId:String,page:Int): e_2<GroupAllInfo> {
        // The third argument is fixed at 20 for every page, so callers choose only the group and
        // the page number.
        return getApi()?.queryALLGroupIMMemberInfo(groupId,page,20)!!
    }

    fun removeGroupIMMember(parames:Map<String,Any>) : e_2<r>{
        return getApi()?.removeGroupIMMember(parames)!!
    }

}
