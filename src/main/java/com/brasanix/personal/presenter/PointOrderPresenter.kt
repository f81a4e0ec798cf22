/*
 * Queries point orders with caller-built parameters through ChangeShopModel and subscribes
 * PointOrderObserver, which shows the result on ChangeShopView.
 */
package com.brasanix.personal.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.personal.model.ChangeShopModel
import com.brasanix.personal.mvp.view.ChangeShopView

class PointOrderPresenter : BasePresenter<ChangeShopModel, ChangeShopView>() {

    fun queryPointOrders(params: Map<String, Any>) {
        toSubscribe(mModel?.queryPointOrders(params), PointOrderObserver(this))
    }

}
