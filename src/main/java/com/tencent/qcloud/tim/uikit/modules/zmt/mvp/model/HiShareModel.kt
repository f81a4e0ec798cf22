package com.tencent.qcloud.tim.uikit.modules.zmt.mvp.model

import com.fensato.www.bean.ServiceUserInfo
import com.miteria.common.baseUI.BaseModel
import com.tencent.qcloud.tim.uikit.http.BaseApiService
import io.reactivex.Flowable

class HiShareModel : BaseModel<BaseApiService> (){
    override val hostType: Int get() {
        return   5
    }
    fun getServiceUserInfo(id:String) : Flowable<ServiceUserInfo>{
        // The id is passed through unchanged, and the !! throws if api is null.
        return api?.getServiceUserInfo(id)!!
    }
}
