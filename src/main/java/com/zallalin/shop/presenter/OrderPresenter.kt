/*
 * Runs the order screens' network calls: each method asks OrderRepository for an observable and
 * subscribes a dedicated subscriber, which reports through attachedView. The calls are independent
 * and keep no shared state, so a screen may issue them in any order.
 */
package com.zallalin.shop.presenter

import com.zallalin.shop.bean.SubmitOrder
import com.miteria.common.baseUI.BasePresenter
import com.zallalin.shop.repository.OrderRepository
import com.zallalin.shop.mvp.view.CreateOrderView

class OrderPresenter : BasePresenter<OrderRepository, CreateOrderView>() {
    // Exposes the protected view to this presenter's subscribers
    val attachedView: CreateOrderView?
        get() = mView

    fun loadAddress() {
        toSubscribe(mModel?.getAddress(), AddressSubscriber(this))
    }

    fun addAddress(params: Map<String, Any>?) {
        toSubscribe(mModel?.addAddress(params), AddAddressSubscriber(this))
    }

    fun createOrder(params: Map<String, Any>?) {
        toSubscribe(mModel?.createOrder(params), CreateOrderSubscriber(this))
    }

    /**
     * previewOrder and submitOrder take the same SubmitOrder input but use different repository
     * calls and end in different view callbacks, onOrderNumberResult and onOrderNumberLoaded.
     */
    fun previewOrder(params: SubmitOrder?) {
        toSubscribe(mModel?.submitOrder(params), OrderNumberCountSubscriber(this))
    }

    fun submitOrder(params: SubmitOrder?) {
        toSubscribe(mModel?.placeOrder(params), OrderNumberSubscriber(this))
    }

    /**
     * Failures here go to the view's onOrderFailed instead of the general onError.
     */
    fun loadOrderResult(params: Map<String, Any>?) {
        toSubscribe(mModel?.getOrderResult(params), OrderResultSubscriber(this))
    }

    fun loadWallet() {
        toSubscribe(mModel?.getMyWallet(), WalletSubscriber(this));
    }

    fun loadReturnList() {
        toSubscribe(mModel?.getReturnInfo(), ReturnListSubscriber(this))
    }

    fun requestReturn(params: Map<String, Any>) {
        toSubscribe(mModel?.queryReturnInfo(params), ReturnRequestSubscriber(this))
    }
}
