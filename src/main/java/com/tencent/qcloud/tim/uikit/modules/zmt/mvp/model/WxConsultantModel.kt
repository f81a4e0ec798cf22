package com.tencent.qcloud.tim.uikit.modules.zmt.mvp.model

import com.google.gson.r
import com.miteria.common.baseUI.BaseModel
import com.tencent.qcloud.tim.uikit.bean.BindWxBean
import com.tencent.qcloud.tim.uikit.http.BaseApiService
import io.reactivex.e_2

class WxConsultantModel : BaseModel<BaseApiService>() {
    override fun getHostType(): Int {
      return 5
    }
    fun getUserSellerWechatInfo(appUserid:String): e_2<BindWxBean> {
        return getApi()?.getUserSellerWechatInfo(appUserid)!!
    }
    /**
     * Mind the argument order: code is sent as "wechatNo" and uId as "appUserid", so swapping the
     * arguments swaps the stored values.
     */
    fun saveConsultant(code:String,uId:String):e_2<r>{
        val map = hashMapOf<String,Any>()
        map.put("appUserid",uId)
        map.put("wechatNo",code)
        return getApi()?.bindUserSellerWechatNo(map)!!
    }
}
