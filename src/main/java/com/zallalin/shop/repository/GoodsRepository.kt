/*
 * Gives goods screens one-line access to ShopApi for stock, the ZeroSkuList and ZeroCheck
 * endpoints, adding to and querying the cart, return info, order creation, sharing and addresses.
 * Each method passes its arguments unchanged and hands back the api's Flowable as is. hostType is
 * not overridden here, so the BaseModel default applies. A null api makes any call throw through
 * !!.
 */
package com.zallalin.shop.repository

import com.miteria.common.baseUI.BaseModel
import com.google.gson.JsonObject
import com.zallalin.shop.bean.AddressData
import com.zallalin.shop.bean.CreateOrderData
import com.zallalin.shop.bean.ProductStorage
import com.zallalin.shop.bean.ReturnData
import com.zallalin.shop.bean.ShareGoodData
import com.zallalin.shop.bean.ZeroCheckData
import com.brasanix.shop.bean.ZeroSkuListData
import com.zallalin.shop.api.ShopApi
import io.reactivex.Flowable

class GoodsRepository : BaseModel<ShopApi>() {
    fun getProductStorage(virtualGoodsCode: String): Flowable<ProductStorage> {
        return api?.getProductStorage(virtualGoodsCode)!!
    }

    fun getZeroSkuList(virtualGoodsCode: String): Flowable<ZeroSkuListData> {
        return api?.getZeroSkuList(virtualGoodsCode)!!
    }

    /**
     * The quantity is forwarded as a String, and the reply is typed as gson's JsonObject rather than a bean
     * class.
     */
    fun addToCart(goodsCode: String, num: String): Flowable<JsonObject> {
        return api?.addToCart(goodsCode, num)!!
    }

    fun getReturnInfo(): Flowable<ReturnData> {
        // Calls getGoodsReturnInfo, a different api method from the getReturnInfo that
        // OrderRepository uses.
        return api?.getGoodsReturnInfo()!!
    }

    fun queryReturnInfo(params: Map<String, Any>?): Flowable<ReturnData> {
        return api?.queryGoodsReturnInfo(params)!!
    }

    /**
     * Calls the same api method as OrderRepository.createOrder with the same nullable map.
     */
    fun createOrder(params: Map<String, Any>?): Flowable<CreateOrderData> {
        return api?.createOrder(params)!!
    }

    fun getShareGood(params: Map<String, Any>?): Flowable<ShareGoodData>{
        return api?.getShareGood(params)!!
    }

    /**
     * Like addToCart, the cart reply stays as JsonObject rather than a bean.
     */
    fun queryCart(params: Map<String, Any>?): Flowable<JsonObject>{
        return api?.queryCart(params)!!
    }

    /**
     * Same api call as OrderRepository.getAddress, taking no arguments.
     */
    fun getAddress(): Flowable<AddressData> {
        return api?.getAddress()!!
    }

    fun getZeroCheck(): Flowable<ZeroCheckData> {
        return api?.getZeroCheck()!!
    }

}
