/*
 * Loads and binds the user's WeChat consultant through WxConsultantModel and reports to
 * WxConsultantViewI. Each request goes through toSubscribe with a BaseSubscriber. Its onError runs
 * first, logging the error and toasting connection failures, before the view hears
 * consultantError. When mView is null, the outcome is dropped.
 */
package com.tencent.qcloud.tim.uikit.modules.zmt.mvp.prensenter

import com.google.gson.JsonObject
import com.miteria.common.baseUI.BasePresenter
import com.miteria.common.rx.BaseSubscriber
import com.tencent.qcloud.tim.uikit.bean.BindWxBean
import com.tencent.qcloud.tim.uikit.modules.zmt.mvp.model.WxConsultantModel
import com.tencent.qcloud.tim.uikit.modules.zmt.mvp.view.WxConsultantViewI

class WxConsultantPresenter : BasePresenter<WxConsultantModel, WxConsultantViewI>() {

    /** A reply without a result counts as a failure, as a failed request does. */
    fun getUserSellerWechatInfo(userId: String) {
        toSubscribe(mModel?.getUserSellerWechatInfo(userId), object : BaseSubscriber<BindWxBean>() {
            override fun onNext(t: BindWxBean?) {
                super.onNext(t)
                val result = t?.result
                // A null reply and a reply with a null result both end in consultantError.
                if (result != null) mView?.consultantSuccess(result) else mView?.consultantError()
            }

            override fun onError(t: Throwable?) {
                super.onError(t)
                mView?.consultantError()
            }
        })
    }

    fun saveConsultant(code: String, uId: String) {
        toSubscribe(mModel?.saveConsultant(code, uId), object : BaseSubscriber<JsonObject>() {
            override fun onNext(t: JsonObject?) {
                super.onNext(t)
                // Any reply counts as bound; the JSON is not read.
                mView?.addConsultantSuccess()
            }

            override fun onError(t: Throwable?) {
                super.onError(t)
                mView?.consultantError()
            }
        })
    }
}
