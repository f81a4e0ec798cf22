/*
 * Callbacks for the order-filling screen. They deliver address, saved-address, order data, order
 * number, order, wallet, wallet-status and pay-check results, and report a failure as a plain
 * string. Two callbacks both take OrderNumBerData, so an implementer tells them apart only by
 * which one is called.
 */
package com.zallalin.shop.mvp.view

import com.miteria.common.baseUI.BaseView
import com.zallalin.shop.bean.AddressData
import com.brasanix.shop.bean.MyWalletData
import com.zallalin.shop.bean.AddAddressData
import com.zallalin.shop.bean.CreateOrderData
import com.zallalin.shop.bean.OrderNumBerData
import com.zallalin.shop.bean.OrderResult
import com.zallalin.shop.bean.ReturnData

/** 填写订单 */
interface CreateOrderView : BaseView {
    fun onAddressLoaded(result: AddressData)
    fun onAddressSaved(result: AddAddressData)
    fun onOrderDataLoaded(result: CreateOrderData)
    fun onOrderNumberResult(result: OrderNumBerData)
    fun onOrderNumberLoaded(result: OrderNumBerData)
    fun onOrderResult(result: OrderResult)
    fun onOrderFailed(error: String)
    fun onWalletLoaded(t: MyWalletData)
    fun onWalletStatusResult(t: ReturnData)
    fun onPayCheckResult(t: ReturnData)
}
