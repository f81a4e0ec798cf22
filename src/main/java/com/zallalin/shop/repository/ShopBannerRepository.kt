/*
 * Fetches shop goods by params and records banner clicks through ShopApi with hostType 3.
 * getShopGoods here takes params and calls getShopGoods, not getShopGoodsList.
 */
package com.zallalin.shop.repository

import com.fensato.www.bean.BannerClickBean
import com.miteria.common.baseUI.BaseModel
import com.zallalin.shop.bean.ShopGoodsData
import com.zallalin.shop.api.ShopApi
import io.reactivex.Flowable

class ShopBannerRepository : BaseModel<ShopApi>() {

    override val hostType: Int get() {
        return 3
    }
    fun getShopGoods(params: Map<String, Any>?): Flowable<ShopGoodsData> {
        return api?.getShopGoods(params)!!
    }

    fun getBannerClick(params: Map<String, Any>?): Flowable<BannerClickBean> {
        return  api?.getBannerClick(params)!!;
    }


}
