package com.zallalin.shop.repository

import com.fensato.www.bean.BannerClickBean
import com.miteria.common.baseUI.BaseModel
import com.zallalin.shop.bean.ShopGoodsData
import com.zallalin.shop.api.ShopApi
import io.reactivex.e

class ShopBannerRepository : BaseModel<ShopApi>() {

    /**
     * Fixed host type 3, shared with CouponRepository and SeckillGoodsRepository; the other
     * BaseModel repositories keep the inherited value.
     */
    override fun getHostType(): Int {
        return 3
    }
    fun getShopGoods(params: Map<String, Any>?): e<ShopGoodsData> {
        return getApi()?.getShopGoods(params)!!
    }

    fun getBannerClick(params: Map<String, Any>?): e<BannerClickBean> {
        return  getApi()?.getBannerClick(params)!!;
    }


}
