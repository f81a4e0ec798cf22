/*
 * Forwards sell search, add and remove requests to BaseApiService unchanged, returning each
 * Flowable without subscribing; add and remove both yield Flowable<PushBean>.
 */
package com.android.live.mvp.model

import com.android.live.bean.PushBean
import com.android.live.bean.SellSearchBean
import com.android.live.http.BaseApiService
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class SellGoodsModel : BaseModel<BaseApiService>() {
    override val hostType: Int
        get() = 4

    fun searchSell(params: Map<String, Any>): Flowable<SellSearchBean> {
        return api!!.searchSell(params)
    }

    /**
     * Like every method here, this throws NullPointerException through api!! if the inherited api
     * is null.
     */
    fun addSellShop(params: Map<String, Any>): Flowable<PushBean> {
        return api!!.addSellShop(params)
    }

    fun removeSellShop(params: Map<String, Any>): Flowable<PushBean> {
        return api!!.removeSellShop(params)
    }
}
