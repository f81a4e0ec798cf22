package com.tencent.qcloud.tim.uikit.modules.zmt.mvp.prensenter

import com.miteria.common.baseUI.BasePresenter
import com.miteria.common.rx.BaseSubscriber
import com.google.gson.JsonObject
import com.miteria.common.utils.LogUtils
import com.tencent.qcloud.tim.uikit.modules.zmt.mvp.model.WxConsultantModel
import com.tencent.qcloud.tim.uikit.modules.zmt.mvp.view.AddConsultantViewI

class AddConstultantPresenter :BasePresenter<WxConsultantModel,AddConsultantViewI>(){

fun saveConsultant(code:String,uId:String){
    toSubscribe(mModel?.saveConsultant(code,uId),object : BaseSubscriber<JsonObject>(){
        override fun onNext(t: JsonObject?) {
            super.onNext(t)
            LogUtils.debugWithTag("KestrelIM","绑定成功")
            mView!!.addConsultantSuccess()
        }

        override fun onError(t: Throwable?) {
            super.onError(t)
            LogUtils.debugWithTag("KestrelIM","绑定失败${t?.message}")
            // Errors with exactly these three messages end silently with no view callback. Any
            // other error goes to consultantError, with an empty message when it has none.
            when(t?.message){
                "Null is not a valid element","The mapper function returned a null value.","No value present"->{}
                else-> mView!!.consultantError(t?.message.orEmpty())
            }
        }
    })
}

}
