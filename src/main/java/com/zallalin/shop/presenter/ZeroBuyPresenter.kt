/*
 * Drives the product details screen. Each public method asks the repository for a request and
 * hands it to toSubscribe together with an observer that routes the result back to the view.
 * Observers reach the view through the internal view property, and some also carry a goodsInfo
 * text given by the caller.
 */
package com.zallalin.shop.presenter

import com.miteria.common.baseUI.BasePresenter
import com.zallalin.shop.repository.GoodsRepository
import com.zallalin.shop.mvp.view.ProductDetailsView

class ZeroBuyPresenter : BasePresenter<GoodsRepository, ProductDetailsView>() {

    /** Gives the response observers access to the protected view. */
    internal val view: ProductDetailsView?
        get() = mView

    /**
     * If mModel is null, the safe call yields a null subscription, which is still passed to
     * toSubscribe.
     */
    fun loadProductStorage(proId: String) {
        val subscription = mModel?.getProductStorage(proId)
        toSubscribe(subscription, ProductStorageSubscriber(this))
    }

    fun loadZeroProductStorage(proId: String) {
        val subscription = mModel?.getZeroSkuList(proId)
        toSubscribe(subscription, SkuListObserver(this))
    }

    fun checkZero() {
        val subscription = mModel?.getZeroCheck()
        toSubscribe(subscription, ZeroCheckObserver(this))
    }

    /**
     * Sends goodsCode and num through the repository's addToCart call.
     */
    fun addZeroBuy(goodsCode: String, num: String) {
        val subscription = mModel?.addToCart(goodsCode, num)
        toSubscribe(subscription, JsonObjectSubscriber(this))
    }

    fun loadCartNum() {
        val subscription = mModel?.getReturnInfo()
        toSubscribe(subscription, ReturnDataObserver(this))
    }

    /**
     * Calls queryReturnInfo; the observer reports the answer as a goods limit check that carries
     * goodsInfo.
     */
    fun addToCart(params:Map<String, Any>?, goodsInfo: String) {
        val subscription = mModel?.queryReturnInfo(params)
        toSubscribe(subscription, GoodsInfoObserver(this, goodsInfo))
    }

    fun createOrder(params: Map<String, Any>?, goodsInfo: String) {
        val subscription = mModel?.createOrder(params)
        toSubscribe(subscription, CreateOrderWithNoSubscriber(this, goodsInfo))
    }

    fun loadShareData(params: Map<String, Any>?) {
        val subscription = mModel?.getShareGood(params)
        toSubscribe(subscription, ShareGoodSubscriber(this))
    }

    /**
     * The cart query's result reaches the view as a loaded short URL.
     */
    fun loadJsonResult(params: Map<String, Any>?) {
        val subscription = mModel?.queryCart(params)
        toSubscribe(subscription, JsonObserver(this))
    }

    /**
     * Requests the address and hands goodsInfo to the observer for use with the result.
     */
    fun loadGoodsInfo(goodsInfo: String) {
        val subscription = mModel?.getAddress()
        toSubscribe(subscription, AddressWithNoSubscriber(this, goodsInfo))
    }
}
