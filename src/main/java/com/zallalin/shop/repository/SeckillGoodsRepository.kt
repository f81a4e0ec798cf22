/*
 * Loads seckill and shop goods lists, records banner clicks, and handles the user's seckill entry
 * and status update, with hostType overridden to 3. The user-bound calls read "userID" from
 * AppPrefs on each call rather than taking it as a parameter.
 */
package com.zallalin.shop.repository

import com.fensato.www.bean.BannerClickBean
import com.miteria.common.baseUI.BaseModel
import com.brasanix.tools.prefs.AppPrefs
import com.zallalin.shop.bean.GoodsKillUpdateStatusBody
import com.zallalin.shop.bean.OperateSubscribeBean
import com.zallalin.shop.bean.SeckillInBean
import com.zallalin.shop.bean.ShopGoodsData
import com.zallalin.shop.api.ShopApi
import io.reactivex.Flowable

class SeckillGoodsRepository : BaseModel<ShopApi>() {

    override val hostType: Int get() {
        return 3
    }
    fun getSeckillGoods(params: Map<String, Any>?): Flowable<ShopGoodsData> {
        return api?.getSeckillGoods(params)!!
    }
    fun getShopGoods(): Flowable<ShopGoodsData> {
        return api?.getShopGoodsList()!!
    }

    fun getBannerClick(params: Map<String, Any>?): Flowable<BannerClickBean> {
        return api?.getBannerClick(params)!!;
    }

    fun getSeckillIn():Flowable<SeckillInBean>{
        return api?.getSeckillIn(AppPrefs.getString("userID"))!!
    }

    fun updateSeckillStatus(seckillCode: String): Flowable<OperateSubscribeBean> {
        // Builds the body from the given seckillCode first and the stored user ID second.
        return api?.updateSeckillStatus(GoodsKillUpdateStatusBody(seckillCode,AppPrefs.getString("userID")))!!
    }
}
