package com.android.live.mvp.model

import com.android.live.bean.StopLiveBean
import com.android.live.http.BaseApiService
import com.miteria.common.baseUI.BaseModel
import io.reactivex.e_2

class LiveStopModel : BaseModel<BaseApiService>() {
    override fun getHostType(): Int {
        return 4
    }

    /**
     * The name matches the API method, and params are passed through unchanged.
     */
    fun stopZhuLiveDetail(params: Map<String, Any>): e_2<StopLiveBean> {
        return api!!.stopZhuLiveDetail(params)
    }
}
