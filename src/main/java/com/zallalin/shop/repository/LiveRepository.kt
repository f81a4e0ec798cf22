package com.zallalin.shop.repository

import com.miteria.common.baseUI.BaseModel
import com.brasanix.shop.bean.AuthorityData
import com.zallalin.shop.bean.LiveListData
import com.brasanix.shop.bean.LiveSellData
import com.zallalin.shop.api.ShopApi
import io.reactivex.Flowable

class LiveRepository:BaseModel<ShopApi>() {
    /**
     * These call api!! directly, so a null api throws here before any request is built.
     */
    fun getLiveList(appUserid:String):Flowable<LiveListData>{
        return api!!.getLiveList(appUserid)
    }
    fun checkLiveAuthority(appUserid:String):Flowable<AuthorityData>{
        return api!!.checkLiveAuthority(appUserid)
    }

    fun querySellGoods(params: Map<String,Any>):Flowable<LiveSellData>{
        return api!!.querySellGoods(params)
    }

}
