/*
 * Fetches service-user details for a user id through HiShareModel and shows them on HiShareViewI,
 * or shows an error.
 */
package com.tencent.qcloud.tim.uikit.modules.zmt.mvp.prensenter

import com.fensato.www.bean.ServiceUserInfo
import com.miteria.common.baseUI.BasePresenter
import com.miteria.common.rx.BaseSubscriber
import com.miteria.common.utils.LogUtils
import com.tencent.qcloud.tim.uikit.modules.zmt.mvp.model.HiShareModel
import com.tencent.qcloud.tim.uikit.modules.zmt.mvp.view.HiShareViewI

class HiSharePresenter :BasePresenter<HiShareModel,HiShareViewI>(){
    fun getServiceUserInfo(userId:String){
        toSubscribe(mModel?.getServiceUserInfo(userId),object : BaseSubscriber<ServiceUserInfo>(){
            override fun onNext(t: ServiceUserInfo?) {
                super.onNext(t)
                // A null payload is shown as an error, just like a failed request; only a non-null
                // ServiceUserInfo reaches showServiceMessage.
                if (t==null) mView?.showError() else mView?.showServiceMessage(t)
            }

            override fun onError(t: Throwable?) {
                super.onError(t)
                // The view is notified first, then the failure message is logged.
                mView?.showError()
                LogUtils.debugWithTag("Kestrel", "返回失败${t?.message}")
            }


        })
    }
}
