package com.zallalin.shop.repository

import com.zallalin.shop.bean.CreateOrderData
import com.zallalin.shop.api.ShopApi
import io.reactivex.e

class CreateOrderRepository : BaseRepository<ShopApi>() {
    /**
     * Sends a single ResultBean and gets a whole CreateOrderData in reply.
     */
    fun createOrderFromResult(params: CreateOrderData.ResultBean?): e<CreateOrderData> {
        return getApi()?.createOrderFromResult(params)!!
    }
}
