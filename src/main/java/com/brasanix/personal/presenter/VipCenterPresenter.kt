/*
 * Loads the VIP center and its gift list in two separate requests. Each has its own subscriber and
 * view method, so neither depends on the other.
 */
package com.brasanix.personal.presenter

import com.miteria.common.baseUI.BasePresenter
import com.brasanix.personal.model.VipCenterRepository
import com.brasanix.personal.mvp.view.VipCenterView

class VipCenterPresenter : BasePresenter<VipCenterRepository, VipCenterView>() {

    fun loadVipCenter() {
        val view = VipCenterSubscriber(this)
        toSubscribe(mModel?.loadVipCenter(), view)
    }

    fun loadVipCenterGift() {
        val subscriber = VipCenterGiftSubscriber(this)
        toSubscribe(mModel?.loadVipCenterGift(), subscriber)
    }
}
