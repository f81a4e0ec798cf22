package com.zallalin.shop.repository

import com.google.gson.r
import com.zallalin.shop.bean.AddressData
import com.zallalin.shop.bean.CreateOrderData
import com.zallalin.shop.bean.ProductStorage
import com.zallalin.shop.bean.ReturnData
import com.zallalin.shop.bean.ShareGoodData
import com.zallalin.shop.bean.ZeroCheckData
import com.zallalin.shop.bean.ZeroSkuListData
import com.zallalin.shop.api.ShopApi
import io.reactivex.e

/**
 * Return info here goes through getGoodsReturnInfo and queryGoodsReturnInfo, not the endpoints
 * OrderRepository uses under the same method names.
 */
class GoodsRepository : BaseRepository<ShopApi>() {
    fun getProductStorage(virtualGoodsCode: String): e<ProductStorage> {
        return getApi()?.getProductStorage(virtualGoodsCode)!!
    }

    fun getZeroSkuList(virtualGoodsCode: String): e<ZeroSkuListData> {
        return getApi()?.getZeroSkuList(virtualGoodsCode)!!
    }

    /**
     * The quantity is forwarded as a String, and the reply is typed as gson's r rather than a bean
     * class.
     */
    fun addToCart(goodsCode: String, num: String): e<r> {
        return getApi()?.addToCart(goodsCode, num)!!
    }

    fun getReturnInfo(): e<ReturnData> {
        return getApi()?.getGoodsReturnInfo()!!
    }

    fun queryReturnInfo(params: Map<String, Any>?): e<ReturnData> {
        return getApi()?.queryGoodsReturnInfo(params)!!
    }

    fun createOrder(params: Map<String, Any>?): e<CreateOrderData> {
        return getApi()?.createOrder(params)!!
    }

    fun getShareGood(params: Map<String, Any>?): e<ShareGoodData>{
        return getApi()?.getShareGood(params)!!
    }

    /**
     * Like addToCart, the cart reply stays as r rather than a bean.
     */
    fun queryCart(params: Map<String, Any>?): e<r>{
        return getApi()?.queryCart(params)!!
    }

    fun getAddress(): e<AddressData> {
        return getApi()?.getAddress()!!
    }

    fun getZeroCheck(): e<ZeroCheckData> {
        return getApi()?.getZeroCheck()!!
    }

}
