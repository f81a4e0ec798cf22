/*
 * Fetches stop-live detail by forwarding the parameter map to BaseApiService.stopZhuLiveDetail and
 * returning its Flowable unchanged.
 */
package com.android.live.mvp.model

import com.android.live.bean.StopLiveBean
import com.android.live.http.BaseApiService
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class LiveStopModel : BaseModel<BaseApiService>() {
    override val hostType: Int
        get() = 4

    fun stopZhuLiveDetail(params: Map<String, Any>): Flowable<StopLiveBean> {
        return api!!.stopZhuLiveDetail(params)
    }
}
