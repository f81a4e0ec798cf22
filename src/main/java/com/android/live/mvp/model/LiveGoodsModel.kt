/*
 * Wraps three goods-lookup calls on BaseApiService. Each passes the caller's parameter map
 * straight through and returns the API's Flowable unchanged, with no subscribing or transforming
 * here.
 */
package com.android.live.mvp.model

import com.android.live.bean.LiveGoodBean
import com.android.live.http.BaseApiService
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class LiveGoodsModel : BaseModel<BaseApiService>() {

    override val hostType: Int
        get() = 4

    fun selectedGoods(params: Map<String, Any>): Flowable<LiveGoodBean> {
        return api!!.selectedGoods(params)
    }

    fun searchGoods(params: Map<String, Any>): Flowable<LiveGoodBean> {
        return api!!.searchGoods(params)
    }

    /**
     * Unlike its siblings, this accepts a null map and forwards the null as is.
     */
    fun searchShopList(params: Map<String, Any>?): Flowable<LiveGoodBean> {
        return api!!.searchShopList(params)
    }
}
