package com.brasanix.personal.mvp.view

import com.brasanix.personal.entry.AddressData
import com.brasanix.personal.entry.PointOrderInfoData
import com.miteria.common.baseUI.BaseView
import org.json.JSONObject

/**
 * View contract of the point order page: the order, the default address and the submitted exchange.
 */
interface AddressView : BaseView {
    fun showOrderInfo(result: PointOrderInfoData) {}

    fun showAddress(result: AddressData) {}

    fun onSubmitSuccess(result: JSONObject) {}
}
