package com.zallalin.shop.repository

import com.fensato.www.bean.BannerClickBean
import com.miteria.common.baseUI.BaseModel
import com.brasanix.tools.prefs.AppPrefs
import com.zallalin.shop.bean.GoodsKillUpdateStatusBody
import com.zallalin.shop.bean.OperateSubscribeBean
import com.zallalin.shop.bean.SeckillInBean
import com.zallalin.shop.bean.ShopGoodsData
import com.zallalin.shop.api.ShopApi
import io.reactivex.e

class SeckillGoodsRepository : BaseModel<ShopApi>() {

    override fun getHostType(): Int {
        return 3
    }
    fun getSeckillGoods(params: Map<String, Any>?): e<ShopGoodsData> {
        return getApi()?.getSeckillGoods(params)!!
    }
    /**
     * Unlike getSeckillGoods, this takes no filters and calls getShopGoodsList.
     */
    fun getShopGoods(): e<ShopGoodsData> {
        return getApi()?.getShopGoodsList()!!
    }

    fun getBannerClick(params: Map<String, Any>?): e<BannerClickBean> {
        return getApi()?.getBannerClick(params)!!;
    }

    fun getSeckillIn():e<SeckillInBean>{
        return getApi()?.getSeckillIn(AppPrefs.getString("userID"))!!
    }

    /**
     * Both this and getSeckillIn read the user id at call time, so a change of login applies to
     * the next request.
     */
    fun updateSeckillStatus(seckillCode: String): e<OperateSubscribeBean> {
        return getApi()?.updateSeckillStatus(GoodsKillUpdateStatusBody(seckillCode,AppPrefs.getString("userID")))!!
    }
}
