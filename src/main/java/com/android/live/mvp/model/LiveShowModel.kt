/*
 * Groups the live-show screen's server calls: detail, mute setup, hot list, follow, selling goods,
 * delete, pre-push start, entry, exit, share, report and likes. Every method hands its parameter
 * map unchanged to the matching BaseApiService method and returns that Flowable without
 * subscribing, so threading and error handling fall to the caller. Each call dereferences api with
 * !!, which throws NullPointerException when the inherited api is null.
 */
package com.android.live.mvp.model

import com.android.live.bean.InitJinYan
import com.android.live.bean.LiveDetailBean
import com.android.live.bean.PushBean
import com.android.live.bean.SellGoodsBean
import com.android.live.http.BaseApiService
import com.google.gson.JsonObject
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class LiveShowModel : BaseModel<BaseApiService>() {

    /**
     * Returns 4, the same value that every model in this package returns.
     */
    override val hostType: Int
        get() = 4

    fun getLiveShowInfo(params: Map<String, Any>): Flowable<LiveDetailBean> {
        return api!!.getLiveShowInfo(params)
    }

    /**
     * The wrapped API method is named differently, initJinYan.
     */
    fun jinYan(params: Map<String, Any>): Flowable<InitJinYan> {
        return api!!.initJinYan(params)
    }

    fun initHot(params: Map<String, Any>): Flowable<PushBean> {
        return api!!.getHot(params)
    }

    fun follow(params: Map<String, Any>): Flowable<JsonObject> {
        return api!!.saveFollowStatus(params)
    }

    fun querySellGoods(params: Map<String, Any>): Flowable<SellGoodsBean> {
        return api!!.querySellGoods(params)
    }

    fun deleteLive(params: Map<String, Any>): Flowable<JsonObject> {
        return api!!.deletePush(params)
    }

    fun startYuPush(params: Map<String, Any>): Flowable<JsonObject> {
        return api!!.startYuPush(params)
    }

    fun entryLive(params: Map<String, Any>): Flowable<JsonObject> {
        return api!!.entryLive(params)
    }

    fun exitLive(params: Map<String, Any>): Flowable<JsonObject> {
        return api!!.exitLive(params)
    }

    fun shareLive(params: Map<String, Any>): Flowable<JsonObject> {
        return api!!.shareLive(params)
    }

    fun reportLive(params: Map<String, Any>): Flowable<JsonObject> {
        return api!!.reportLive(params)
    }

    fun queryLikeLive(params: Map<String, Any>): Flowable<PushBean> {
        return api!!.queryLikeLive(params)
    }

    fun saveLikeLive(params: Map<String, Any>): Flowable<JsonObject> {
        return api!!.saveLikeLive(params)
    }


}
