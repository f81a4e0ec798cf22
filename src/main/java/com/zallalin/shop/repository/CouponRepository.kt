/*
 * Fetches goods types and the current user's coupons through ShopApi, overriding hostType to 3 for
 * every call in this class.
 */
package com.zallalin.shop.repository

import io.reactivex.Flowable
import com.miteria.common.baseUI.BaseModel
import com.brasanix.tools.prefs.AppPrefs
import com.zallalin.shop.bean.CouponData
import com.zallalin.shop.bean.GoodTypeData
import com.zallalin.shop.api.ShopApi

class CouponRepository : BaseModel<ShopApi>() {

    override val hostType: Int get() {
        return 3
    }

    fun getGoodType(params: Map<String,Any>?): Flowable<GoodTypeData> {
        return api?.getGoodType(params)!!
    }

    fun getCoupons(): Flowable<CouponData> {
        val s = HashMap<String,Any>()
        // The ID is read from the stored "userID" preference on each call, so the request carries
        // whatever that key holds at that moment.
        s["userId"] = AppPrefs.getString("userID")
        return api?.getCoupons(s)!!
    }
}
