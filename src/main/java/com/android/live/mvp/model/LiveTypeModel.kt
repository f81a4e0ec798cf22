/*
 * Wraps the live-creation server calls: listing and creating entries, createYuGao, reading the
 * last live show and pushing a live. Each forwards its map unchanged to BaseApiService and returns
 * that Flowable without subscribing.
 */
package com.android.live.mvp.model

import com.android.live.bean.AddLiveListBean
import com.android.live.bean.CreateLiveModeBean
import com.android.live.bean.CreateLiveYuGaoBean
import com.android.live.bean.LastLiveBean
import com.android.live.bean.PushBean
import com.android.live.http.BaseApiService
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class LiveTypeModel : BaseModel<BaseApiService>() {
    override val hostType: Int
        get() = 4

    /**
     * getAddLiveList, createAddLiveList and getLastLiveshow take Map<String, String>, so callers
     * must pass String values, while createYuGao and pushLive accept Map<String, Any>.
     */
    fun getAddLiveList(params: Map<String, String>): Flowable<AddLiveListBean> {
        return api!!.getAddLiveList(params)
    }

    fun createAddLiveList(params: Map<String, String>): Flowable<CreateLiveModeBean> {
        return api!!.createAddLiveList(params)
    }

    fun createYuGao(params: Map<String, Any>): Flowable<CreateLiveYuGaoBean> {
        return api!!.createYuGao(params)
    }

    fun getLastLiveshow(params: Map<String, String>): Flowable<LastLiveBean> {
        return api!!.getLastLiveshow(params)
    }

    fun pushLive(params: Map<String, Any>): Flowable<PushBean> {
        return api!!.pushLive(params)
    }
}
