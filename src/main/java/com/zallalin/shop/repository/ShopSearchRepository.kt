/*
 * Sends a search params map, whose values may be null, to ShopApi and returns the ShopGoodsData
 * reply.
 */
package com.zallalin.shop.repository

import com.miteria.common.baseUI.BaseModel
import com.zallalin.shop.bean.ShopGoodsData
import com.zallalin.shop.api.ShopApi
import io.reactivex.Flowable

class ShopSearchRepository : BaseModel<ShopApi>() {

    fun searchShopList(params: Map<String, Any?>?): Flowable<ShopGoodsData> {
        return api?.searchShopList(params)!!
    }

}
