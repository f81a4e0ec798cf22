/*
 * Backs the order flow: it reads and adds addresses, creates an order from a params map, sends a
 * SubmitOrder through either submitOrder or placeOrder, and looks up the order result, wallet and
 * return info. Every method forwards its argument to the ShopApi method of the same name.
 */
package com.zallalin.shop.repository

import com.miteria.common.baseUI.BaseModel
import com.zallalin.shop.bean.AddAddressData
import com.zallalin.shop.bean.AddressData
import com.zallalin.shop.bean.CreateOrderData
import com.brasanix.shop.bean.MyWalletData
import com.zallalin.shop.bean.OrderNumBerData
import com.zallalin.shop.bean.OrderResult
import com.zallalin.shop.bean.ReturnData
import com.zallalin.shop.bean.SubmitOrder
import com.zallalin.shop.api.ShopApi
import io.reactivex.Flowable

/**
 * Each call throws at once if api returns null, because the safe call yields null and !!
 * rejects it; no error is emitted through the returned e.
 */
class OrderRepository : BaseModel<ShopApi>(){
    fun getAddress(): Flowable<AddressData> {
        return api?.getAddress()!!
    }

    fun addAddress(params: Map<String, Any>?): Flowable<AddAddressData> {
        return api?.addAddress(params)!!
    }


    fun createOrder(params:Map<String,Any>?):Flowable<CreateOrderData>{
        return api?.createOrder(params)!!
    }

    /**
     * submitOrder and placeOrder take the same SubmitOrder body and share a reply type, but they
     * call different api methods.
     */
    fun submitOrder(params:SubmitOrder?):Flowable<OrderNumBerData>{
        return api?.submitOrder(params)!!
    }

    fun placeOrder(params:SubmitOrder?):Flowable<OrderNumBerData>{
        return api?.placeOrder(params)!!
    }

    fun getOrderResult(params:Map<String,Any>?):Flowable<OrderResult>{
        return api?.getOrderResult(params)!!
    }

    fun getMyWallet():Flowable<MyWalletData>{
        return api?.getMyWallet()!!
    }
    /**
     * Calls api.getReturnInfo, not the getGoodsReturnInfo used by GoodsRepository.
     */
    fun getReturnInfo():Flowable<ReturnData>{
        return api?.getReturnInfo()!!;
    }
    /**
     * Unlike the other params methods in this class, this map is non-null, so callers cannot pass
     * null.
     */
    fun queryReturnInfo(params: Map<String, Any>):Flowable<ReturnData>{
        return api?.queryReturnInfo(params)!!
    }


}
