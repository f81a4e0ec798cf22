package com.zallalin.shop.repository

import com.zallalin.shop.bean.AuthorityData
import com.zallalin.shop.bean.LiveListData
import com.zallalin.shop.bean.LiveSellData
import com.zallalin.shop.api.ShopApi
import io.reactivex.e

class LiveRepository:BaseRepository<ShopApi>() {
    /**
     * These call getApi()!! directly, so a null api throws here before any request is built.
     */
    fun getLiveList2(appUserid:String):e<LiveListData>{
        return getApi()!!.getLiveList(appUserid)
    }
    fun checkLiveAuthority2(appUserid:String):e<AuthorityData>{
        return getApi()!!.checkLiveAuthority(appUserid)
    }

    fun querySellGoods(params: Map<String,Any>):e<LiveSellData>{
        return getApi()!!.querySellGoods(params)
    }

}
