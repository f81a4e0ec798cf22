/*
 * Forwards a member query map to BaseApiService.queryLiveroomMember; api!! throws
 * NullPointerException if the inherited api is still null.
 */
package com.android.live.mvp.model

import com.android.live.bean.LiveMember
import com.android.live.http.BaseApiService
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class LiveMuteModel : BaseModel<BaseApiService>() {
    override val hostType: Int
        get() = 4

    fun searchMember(params: Map<String, Any>): Flowable<LiveMember> {
        return api!!.queryLiveroomMember(params)
    }
}
