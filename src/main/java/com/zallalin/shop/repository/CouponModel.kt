/*
 * Hands coupon query parameters to ShopApi and returns its Flowable; the !! throws when api is
 * null.
 */
package com.zallalin.shop.repository

import com.miteria.common.baseUI.BaseModel
import com.zallalin.shop.api.ShopApi
import com.zallalin.shop.bean.CouponData
import io.reactivex.Flowable

class CouponModel : BaseModel<ShopApi>() {

    fun loadCoupons(params: Map<String, Any>?): Flowable<CouponData> {
        return api?.loadCoupons(params)!!
    }
}
