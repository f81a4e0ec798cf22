/*
 * Forwards a possibly null ResultBean to ShopApi to create an order; if api is null, !! throws
 * instead of returning a Flowable.
 */
package com.zallalin.shop.repository

import com.miteria.common.baseUI.BaseModel
import com.zallalin.shop.bean.CreateOrderData
import com.zallalin.shop.api.ShopApi
import io.reactivex.Flowable

class CreateOrderRepository : BaseModel<ShopApi>() {
    fun createOrderFromResult(params: CreateOrderData.ResultBean?): Flowable<CreateOrderData> {
        return api?.createOrderFromResult(params)!!
    }
}
