package com.zallalin.shop.repository

import com.zallalin.shop.bean.AddAddressData
import com.zallalin.shop.bean.AddressData
import com.zallalin.shop.bean.CreateOrderData
import com.zallalin.shop.bean.MyWalletData
import com.zallalin.shop.bean.OrderNumBerData
import com.zallalin.shop.bean.OrderResult
import com.zallalin.shop.bean.ReturnData
import com.zallalin.shop.bean.SubmitOrder
import com.zallalin.shop.api.ShopApi
import io.reactivex.e

/**
 * Each call throws at once if getApi() returns null, because the safe call yields null and !!
 * rejects it; no error is emitted through the returned e.
 */
class OrderRepository : BaseRepository<ShopApi>(){
    fun getAddress(): e<AddressData> {
        return getApi()?.getAddress()!!
    }

    fun addAddress(params: Map<String, Any>?): e<AddAddressData> {
        return getApi()?.addAddress(params)!!
    }


    fun createOrder(params:Map<String,Any>?):e<CreateOrderData>{
        return getApi()?.createOrder(params)!!
    }

    fun submitOrder(params:SubmitOrder?):e<OrderNumBerData>{
        return getApi()?.submitOrder(params)!!
    }

    /**
     * Takes the same SubmitOrder and returns the same type as submitOrder, but goes through a
     * separate API method.
     */
    fun placeOrder(params:SubmitOrder?):e<OrderNumBerData>{
        return getApi()?.placeOrder(params)!!
    }

    fun getOrderResult(params:Map<String,Any>?):e<OrderResult>{
        return getApi()?.getOrderResult(params)!!
    }

    fun getMyWallet():e<MyWalletData>{
        return getApi()?.getMyWallet()!!
    }
    fun getReturnInfo():e<ReturnData>{
        return getApi()?.getReturnInfo()!!;
    }
    fun queryReturnInfo(params: Map<String, Any>):e<ReturnData>{
        return getApi()?.queryReturnInfo(params)!!
    }


}
