/*
 * Reads and binds an app user's seller WeChat number through BaseApiService, returning each
 * request's Flowable unchanged.
 */
package com.tencent.qcloud.tim.uikit.modules.zmt.mvp.model

import com.google.gson.JsonObject
import com.miteria.common.baseUI.BaseModel
import com.tencent.qcloud.tim.uikit.bean.BindWxBean
import com.tencent.qcloud.tim.uikit.http.BaseApiService
import io.reactivex.Flowable

class WxConsultantModel : BaseModel<BaseApiService>() {
    override val hostType: Int get() {
      return 5
    }
    fun getUserSellerWechatInfo(appUserid:String): Flowable<BindWxBean> {
        return api?.getUserSellerWechatInfo(appUserid)!!
    }
    /**
     * The argument order differs from the keys: code is sent as wechatNo and uId as appUserid.
     */
    fun saveConsultant(code:String,uId:String):Flowable<JsonObject>{
        val map = hashMapOf<String,Any>()
        map.put("appUserid",uId)
        map.put("wechatNo",code)
        return api?.bindUserSellerWechatNo(map)!!
    }
}
