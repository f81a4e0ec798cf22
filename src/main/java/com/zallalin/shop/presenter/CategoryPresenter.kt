/*
 * Shows goods categories from the AppPrefs cache at once, then requests them again from the
 * network. GoodTypeObserver writes the response back to the cache, and shows it only when no
 * cached copy was found. Coupons are requested separately through CouponObserver.
 */
package com.zallalin.shop.presenter

import com.alibaba.fastjson.JSON
import com.miteria.common.baseUI.BasePresenter
import com.zallalin.shop.mvp.view.ShopHomeView
import com.zallalin.shop.bean.GoodTypeData
import com.zallalin.shop.repository.CouponRepository
import com.brasanix.tools.log.Logger
import com.brasanix.tools.prefs.AppPrefs

class CategoryPresenter : BasePresenter<CouponRepository, ShopHomeView>() {

    /**
     * Non-null only when a cached copy parsed, and reassigned on each loadGoodTypes call.
     */
    var goodTypeData: GoodTypeData? = null
        private set

    // 供结果回调访问受保护的 mView
    internal fun view(): ShopHomeView? = mView

    fun loadGoodTypes() {
        // The request path is the cache key, the same one GoodTypeObserver writes under.
        val goodTypeStr = AppPrefs.getString("api/fx/category/query.json")
        goodTypeData = JSON.parseObject(goodTypeStr, GoodTypeData::class.java)
        if (goodTypeData != null) {
            Logger.debug(goodTypeStr)
            // Requires the cached object to have a non-null result list.
            mView?.showGoodTypes(goodTypeData?.result!!)
        }
        val param: MutableMap<String, Any> = HashMap()
        param["pid"] = "0"
        toSubscribe(mModel?.getGoodType(param), GoodTypeObserver(this))
    }

    fun loadCoupons() {
        toSubscribe(mModel?.getCoupons(), CouponObserver(this))
    }

}
