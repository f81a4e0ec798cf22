package com.zallalin.shop.repository

import com.miteria.common.baseUI.BaseModel
import com.brasanix.tools.prefs.AppPrefs
import com.zallalin.shop.bean.CouponData
import com.zallalin.shop.bean.GoodTypeData
import com.zallalin.shop.api.ShopApi

class CouponRepository : BaseModel<ShopApi>() {

    override fun getHostType(): Int {
        return 3
    }

    fun getGoodType(params: Map<String,Any>?): io.reactivex.e<GoodTypeData> {
        return getApi()?.getGoodType(params)!!
    }

    fun getCoupons(): io.reactivex.e<CouponData> {
        // A fresh map is built on each call, holding only the user id read from prefs at that
        // moment.
        val s = HashMap<String,Any>()
        s["userId"] = AppPrefs.getString("userID")
        return getApi()?.getCoupons(s)!!
    }
}
