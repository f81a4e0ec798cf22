package com.android.live.mvp.model

import com.android.live.bean.LiveMember
import com.android.live.http.BaseApiService
import com.miteria.common.baseUI.BaseModel
import io.reactivex.e_2

/**
 * Each call throws NullPointerException if api is still null when invoked.
 */
class LiveMuteModel : BaseModel<BaseApiService>() {
    override fun getHostType(): Int {
        return 4
    }

    fun searchMember(params: Map<String, Any>): e_2<LiveMember> {
        return api!!.queryLiveroomMember(params)
    }
}
