/*
 * Callbacks for the product detail screen. They cover stock data on first load and on refresh,
 * adding to the cart, the cart count, share data, a short link as a raw JsonObject, order
 * creation, address, purchase-limit and zero-check results. The order, address and limit callbacks
 * also carry the goodsInfo string alongside their result.
 */
package com.zallalin.shop.mvp.view

import com.miteria.common.baseUI.BaseView
import com.zallalin.shop.bean.AddressData
import com.google.gson.JsonObject
import com.zallalin.shop.bean.CreateOrderData
import com.zallalin.shop.bean.ProductStorage
import com.zallalin.shop.bean.ReturnData
import com.zallalin.shop.bean.ShareGoodData
import com.zallalin.shop.bean.ZeroCheckData

/** 商品详情 */
interface ProductDetailsView : BaseView {
    fun onProductStorageLoaded(result: ProductStorage?)
    fun onProductStorageRefreshed(result: ProductStorage?)
    fun onAddCartSuccess(result: JsonObject)
    fun updateCartNum(result: ReturnData)
    fun onShareGoodDataLoaded(result: ShareGoodData)
    fun onShortUrlLoaded(result: JsonObject)
    fun onOrderCreated(result: CreateOrderData, goodsInfo: String)
    /**
     * Unlike the callbacks around it, both arguments here are nullable, so an implementation must
     * cope with a missing address and missing goods info.
     */
    fun onAddressLoaded(result1: AddressData?, goodsInfo: String?)
    fun onGoodsLimitChecked(result: ReturnData, goodsInfo: String)
    fun onZeroCheckLoaded(result: ZeroCheckData?)
}
