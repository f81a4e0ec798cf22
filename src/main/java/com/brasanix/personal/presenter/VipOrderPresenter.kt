/*
 * Backs the VIP history screen with three requests: upgrade history, gift list and goods-order
 * creation. Each result reaches the view through its own subscriber.
 */
package com.brasanix.personal.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.personal.entry.VipOrderInfoBody
import com.brasanix.personal.model.VipOrderRepository
import com.brasanix.personal.mvp.view.VipHistoryView

class VipOrderPresenter : BasePresenter<VipOrderRepository, VipHistoryView>() {

    fun loadVipUpdateHistory() {
        val subscriber = VipUpdateHistorySubscriber(this)
        toSubscribe(mModel?.loadVipUpdateHistory(), subscriber)
    }

    fun loadVipCenterGifts() {
        val subscriber = VipGiftSubscriber(this)
        // This uses the same model call name as VipCenterPresenter's gift load, but results go to
        // showGiftData.
        toSubscribe(mModel?.loadVipCenterGift(), subscriber)
    }

    fun loadGoodsOrderInfo(body: VipOrderInfoBody) {
        val view = GoodsOrderInfoSubscriber(this)
        // body is passed whole to createGoodsOrder, and the created order comes back through
        // showOrderInfo.
        toSubscribe(mModel?.createGoodsOrder(body), view)
    }
}
