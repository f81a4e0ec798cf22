package com.tencent.qcloud.tim.uikit.modules.zmt.mvp.model

import com.fensato.www.bean.ServiceUserInfo
import com.miteria.common.baseUI.BaseModel
import com.tencent.qcloud.tim.uikit.http.BaseApiService
import io.reactivex.e_2

class HiShareModel : BaseModel<BaseApiService> (){
    override fun getHostType(): Int {
        return   5
    }
    fun getServiceUserInfo(id:String) : e_2<ServiceUserInfo>{
        // The id is passed through unchanged, and the !! throws if getApi() yields null.
        return getApi()?.getServiceUserInfo(id)!!
    }
}
