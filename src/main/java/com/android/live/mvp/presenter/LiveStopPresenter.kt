/*
 * Requests stop details for one live show by id through toSubscribe and reports the outcome to
 * LiveStopViewI.
 */
package com.android.live.mvp.presenter

import com.android.live.bean.StopLiveBean
import com.android.live.mvp.model.LiveStopModel
import com.android.live.mvp.viewI.LiveStopViewI
import com.miteria.common.baseUI.BasePresenter
import com.miteria.common.rx.BaseSubscriber
import com.miteria.common.utils.LogUtils
import java.util.HashMap

class LiveStopPresenter : BasePresenter<LiveStopModel, LiveStopViewI>() {

    /**
     * The id is sent as "liveshowId". Success passes the possibly-null StopLiveBean to
     * showLiveStop, while failure calls showLiveStopError and logs the throwable's message.
     */
    fun stopZhuLiveDetail(liveId:String){

        val map = HashMap<String,Any>()
        map.put("liveshowId",liveId)
        toSubscribe(mModel?.stopZhuLiveDetail(map),object : BaseSubscriber<StopLiveBean>(){
            override fun onNext(t: StopLiveBean?) {
                super.onNext(t)
                LogUtils.debugWithTag("DevTag","返回成功")
                mView?.showLiveStop(t)
            }

            override fun onError(t: Throwable?) {
                super.onError(t)
                mView?.showLiveStopError()
                LogUtils.debugWithTag("DevTag","返回失败" + t?.message)
            }

        })
    }
}
